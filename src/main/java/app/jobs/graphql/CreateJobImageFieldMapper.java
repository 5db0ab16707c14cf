/*
 * Builds UpdateDriverJobFragments by reading JobResult fields with the mapper held in the job
 * mapper's fragment factory.
 */
package app.jobs.graphql;

import com.apollographql.apollo.api.internal.Utils;

import com.apollographql.apollo.api.ResponseReader;

import app.attachment.JobResult;



/**
 * Reads the fragments of UpdateDriverJobMutation.UpdateDriverJobJob from a response object whose type
 * name is str.
 */
public final class CreateJobImageFieldMapper implements ResponseReader.ConditionalTypeReader<UpdateDriverJobMutation.UpdateDriverJobJob.UpdateDriverJobFragments> {
    public final UpdateDriverJobMutation.UpdateDriverJobJob.UpdateDriverJobJobMapper dataMapper;

    public CreateJobImageFieldMapper(UpdateDriverJobMutation.UpdateDriverJobJob.UpdateDriverJobJobMapper jobImageDataMapper) {
        this.dataMapper = jobImageDataMapper;
    }

    @Override
    public final UpdateDriverJobMutation.UpdateDriverJobJob.UpdateDriverJobFragments read(String str, ResponseReader responseReader) {
        UpdateDriverJobMutation.UpdateDriverJobJob.UpdateDriverJobFragments.FragmentsFactory fragmentsFactory = this.dataMapper.fragmentsFactory;
        // getClass() forces a NullPointerException if the job mapper has no fragment factory.
        fragmentsFactory.getClass();
        // JobResult fields are read only when str is one of JobResult.POSSIBLE_TYPES. Any other
        // type name leaves jobResult null.
        JobResult jobResult = JobResult.POSSIBLE_TYPES.contains(str) ? fragmentsFactory.jobResultMapper.map(responseReader) : null;
        // A null jobResult is rejected here with the message "jobResult == null", before any
        // fragments object is created.
        Utils.checkNotNull(jobResult, "jobResult == null");
        return new UpdateDriverJobMutation.UpdateDriverJobJob.UpdateDriverJobFragments(jobResult);
    }
}
