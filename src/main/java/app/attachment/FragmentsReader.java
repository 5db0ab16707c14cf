/*
 * Builds the fragment holder of a connection item. When the item's concrete type name is one the
 * job fragment accepts, the JobResult mapper owned by the ItemMapper maps the item's fields into a
 * JobResult, which is then wrapped in Fragments.
 */
package app.attachment;

import com.apollographql.apollo.api.internal.Utils;

import com.apollographql.apollo.api.ResponseReader;


public final class FragmentsReader implements ResponseReader.ConditionalTypeReader<JobConnectionResult.Item.Fragments> {
    public final JobConnectionResult.Item.ItemMapper itemMapper;
    
    public FragmentsReader(JobConnectionResult.Item.ItemMapper itemMapper) {
        this.itemMapper = itemMapper;
    }

    @Override
    public JobConnectionResult.Item.Fragments read(String conditionalType, ResponseReader reader) {
        JobConnectionResult.Item.Fragments.FragmentsHolder fragmentsHolder = itemMapper.fragmentsMapper;
        // Dereferences the holder, so a missing one fails here with NullPointerException before
        // anything is read.
        fragmentsHolder.getClass();
        JobResult jobResult = null;

        if (JobResult.POSSIBLE_TYPES.contains(conditionalType)) {
            JobResult.JobResultMapper jobResultMapper = fragmentsHolder.jobResultMapper;
            jobResult = jobResultMapper.map(reader);
        }
        // Any other type name leaves jobResult null, so this check throws instead of building an
        // empty Fragments.
        Utils.checkNotNull(jobResult, "jobResult == null");
        return new JobConnectionResult.Item.Fragments(jobResult);
    }
}
