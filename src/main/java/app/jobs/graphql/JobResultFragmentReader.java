package app.jobs.graphql;

import app.attachment.JobResult;

/**
 * Reads the JobResult fragment of a CreateJobImage job, using the JobResult mapper owned by the
 * given job mapper.
 */
public final class JobResultFragmentReader implements j.o_2.a_2<CreateJobImageMutation.CreateJobImageJob.CreateJobImageFragments> {
    public final CreateJobImageMutation.CreateJobImageJob.CreateJobImageJobMapper dataMapper;

    public JobResultFragmentReader(CreateJobImageMutation.CreateJobImageJob.CreateJobImageJobMapper fragmentsMapper) {
        this.dataMapper = fragmentsMapper;
    }

    @Override
    public Object a(j.o_2 reader, String conditionalType) {
        JobResult jobResult;
        // the fragment is only read when the object's type is one it applies to
        if (JobResult.POSSIBLE_TYPES.contains(conditionalType)) {
            jobResult = this.dataMapper.fragmentsFactory.jobResultFieldMapper.a(reader);
        } else {
            jobResult = null;
        }
        // jobResult is null here whenever conditionalType is not one of JobResult's possible
        // types.
        ja.k_2.c(jobResult, "jobResult == null");
        return new CreateJobImageMutation.CreateJobImageJob.CreateJobImageFragments(jobResult);
    }
}
