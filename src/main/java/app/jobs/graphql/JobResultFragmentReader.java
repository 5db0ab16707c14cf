/*
 * Builds the fragment part of a createJobImage job. For the __typename that readConditional passes
 * in, it parses a JobResult through the stored job mapper's fragmentsFactory.jobResultCreator and
 * wraps it in CreateJobImageFragments.
 */
package app.jobs.graphql;


import com.apollographql.apollo.api.internal.Utils;

import com.apollographql.apollo.api.ResponseReader;

import app.attachment.JobResult;

public final class JobResultFragmentReader implements ResponseReader.ConditionalTypeReader<CreateJobImageMutation.CreateJobImageJob.CreateJobImageFragments> {
    public final CreateJobImageMutation.CreateJobImageJob.CreateJobImageJobMapper dataMapper;

    public JobResultFragmentReader(CreateJobImageMutation.CreateJobImageJob.CreateJobImageJobMapper fragmentsMapper) {
        this.dataMapper = fragmentsMapper;
    }

    @Override
    public CreateJobImageMutation.CreateJobImageJob.CreateJobImageFragments read(String conditionalType, ResponseReader reader) {
        JobResult jobResult;
        // the fragment is only read when the object's type is one it applies to
        if (JobResult.POSSIBLE_TYPES.contains(conditionalType)) {
            jobResult = this.dataMapper.fragmentsFactory.jobResultCreator.map(reader);
        } else {
            jobResult = null;
        }
        // When the type is not in POSSIBLE_TYPES, jobResult stays null and this check fails, so a
        // CreateJobImageFragments without a JobResult is never built here.
        Utils.checkNotNull(jobResult, "jobResult == null");
        return new CreateJobImageMutation.CreateJobImageJob.CreateJobImageFragments(jobResult);
    }
}
