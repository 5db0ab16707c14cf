package app.jobs.graphql;

import app.attachment.JobResult;

/**
 * Reads the JobResult fragment of a deleteJobImage object, using the JobResult mapper owned by the
 * job mapper's fragments mapper.
 */
public final class DeleteJobImageFragmentsReader implements j.o_2.a_2<DeleteJobImageMutation.DeleteJobImageJob.DeleteJobImageFragments> {
    public final DeleteJobImageMutation.DeleteJobImageJob.DeleteJobImageJobMapper fragmentsMapper;

    public DeleteJobImageFragmentsReader(DeleteJobImageMutation.DeleteJobImageJob.DeleteJobImageJobMapper fragmentsMapper) {
        this.fragmentsMapper = fragmentsMapper;
    }

    @Override
    public Object a(j.o_2 reader, String conditionalType) {
        JobResult jobResult;
        // the fragment is only read when the object's type is one it applies to
        if (JobResult.POSSIBLE_TYPES.contains(conditionalType)) {
            jobResult = this.fragmentsMapper.fragmentsMapper.jobResultFieldMapper.a(reader);
        } else {
            jobResult = null;
        }
        // jobResult is null here whenever conditionalType is not one of JobResult's possible
        // types.
        ja.k_2.c(jobResult, "jobResult == null");
        return new DeleteJobImageMutation.DeleteJobImageJob.DeleteJobImageFragments(jobResult);
    }
}
