package app.jobs.graphql;

import app.attachment.JobConnectionResult;
import app.coroutines.Preconditions;

/**
 * Builds Fragments from the object the reader is positioned on.
 */
public final class JobConnectionFragmentReader implements j.o_2.a_2<ListActiveJobsForDriverQuery.ListActiveJobsForDriver.Fragments> {
    public final ListActiveJobsForDriverQuery.ListActiveJobsForDriver.ListActiveJobsForDriverMapper mapper;

    public JobConnectionFragmentReader(ListActiveJobsForDriverQuery.ListActiveJobsForDriver.ListActiveJobsForDriverMapper listActiveJobsForDriverMapper) {
        this.mapper = listActiveJobsForDriverMapper;
    }

    @Override
    public Object a(j.o_2 reader, String typeName) {
        ListActiveJobsForDriverQuery.ListActiveJobsForDriver.Fragments.FragmentsMapper fragmentsMapper = this.mapper.fragmentsMapper;
        JobConnectionResult jobConnectionResult;
        // The fragment is mapped only when the reported typename is in
        // JobConnectionResult.POSSIBLE_TYPES. Any other typename leaves the result null, and that
        // null goes to the not-null check below.
        if (JobConnectionResult.POSSIBLE_TYPES.contains(typeName)) {
            jobConnectionResult = fragmentsMapper.jobConnectionResultMapper.map(reader);
        } else {
            jobConnectionResult = null;
        }
        Preconditions.checkNotNull(jobConnectionResult, "jobConnectionResult == null");
        return new ListActiveJobsForDriverQuery.ListActiveJobsForDriver.Fragments(jobConnectionResult);
    }
}
