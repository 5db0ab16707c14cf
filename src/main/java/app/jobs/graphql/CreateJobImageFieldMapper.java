package app.jobs.graphql;

import app.attachment.JobResult;

import app.coroutines.k_2;

import j.o_2;

/**
 * Reads the fragments of UpdateDriverJobMutation.JobImageData from a response object whose type
 * name is str.
 */
public final class CreateJobImageFieldMapper implements o_2.a_2<UpdateDriverJobMutation.JobImageData.Fragments> {
    public final UpdateDriverJobMutation.JobImageData.JobImageDataMapper dataMapper;

    public CreateJobImageFieldMapper(UpdateDriverJobMutation.JobImageData.JobImageDataMapper jobImageDataMapper) {
        this.dataMapper = jobImageDataMapper;
    }

    @Override
    public final UpdateDriverJobMutation.JobImageData.Fragments a(o_2 responseReader, String str) {
        UpdateDriverJobMutation.JobImageData.Fragments.FragmentsFactory fragmentsFactory = this.dataMapper.fragmentsFactory;
        // Throws NullPointerException if the data mapper has no fragments factory.
        fragmentsFactory.getClass();
        // JobResult is parsed only when str is one of its possible types; any other type name
        // gives null.
        JobResult jobResult = JobResult.POSSIBLE_TYPES.contains(str) ? fragmentsFactory.jobResultMapper.a(responseReader) : null;
        k_2.c(jobResult, "jobResult == null");
        return new UpdateDriverJobMutation.JobImageData.Fragments(jobResult);
    }
}
