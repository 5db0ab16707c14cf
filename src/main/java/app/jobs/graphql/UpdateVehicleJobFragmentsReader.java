/*
 * Reads the fragment part of an updateVehicleJob result. Given the __typename from
 * readConditional, it parses a JobResult through the job mapper's
 * fragmentsMapper.jobResultFieldMapper and wraps it in UpdateVehicleJobFragments for the job
 * constructor.
 */
package app.jobs.graphql;


import com.apollographql.apollo.api.internal.Utils;

import com.apollographql.apollo.api.ResponseReader;

import app.attachment.JobResult;

public final class UpdateVehicleJobFragmentsReader implements ResponseReader.ConditionalTypeReader<UpdateVehicleJobMutation.UpdateVehicleJobJob.UpdateVehicleJobFragments> {
    public final UpdateVehicleJobMutation.UpdateVehicleJobJob.UpdateVehicleJobJobMapper fragmentsMapper;

    public UpdateVehicleJobFragmentsReader(UpdateVehicleJobMutation.UpdateVehicleJobJob.UpdateVehicleJobJobMapper fragmentsMapper) {
        this.fragmentsMapper = fragmentsMapper;
    }

    @Override
    public UpdateVehicleJobMutation.UpdateVehicleJobJob.UpdateVehicleJobFragments read(String conditionalType, ResponseReader reader) {
        JobResult jobResult;
        // the fragment is only read when the object's type is one it applies to
        if (JobResult.POSSIBLE_TYPES.contains(conditionalType)) {
            jobResult = this.fragmentsMapper.fragmentsMapper.jobResultFieldMapper.map(reader);
        } else {
            jobResult = null;
        }
        // Any type missing from POSSIBLE_TYPES leaves jobResult null, so this check fails rather
        // than creating fragments that carry no JobResult.
        Utils.checkNotNull(jobResult, "jobResult == null");
        return new UpdateVehicleJobMutation.UpdateVehicleJobJob.UpdateVehicleJobFragments(jobResult);
    }
}
