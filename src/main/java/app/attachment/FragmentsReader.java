package app.attachment;

import api.Reader;
import app.coroutines.Preconditions;

public final class FragmentsReader implements Reader.ConditionalReader<JobConnectionResult.Item.Fragments> {
    public final JobConnectionResult.Item.ItemMapper itemMapper;
    
    public FragmentsReader(JobConnectionResult.Item.ItemMapper itemMapper) {
        this.itemMapper = itemMapper;
    }

    @Override
    public Object read(Reader reader, String conditionalType) {
        JobConnectionResult.Item.Fragments.FragmentsHolder fragmentsHolder = itemMapper.fragmentsMapper;
        fragmentsHolder.getClass();
        JobResult jobResult = null;

        if (JobResult.POSSIBLE_TYPES.contains(conditionalType)) {
            JobResult.JobResultMapper jobResultMapper = fragmentsHolder.jobResultMapper;
            jobResult = jobResultMapper.map(reader);
        }
        Preconditions.checkNotNull(jobResult, "jobResult == null");
        return new JobConnectionResult.Item.Fragments(jobResult);
    }
}
