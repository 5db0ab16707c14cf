/*
 * Reads the conditional fragment part of a listActiveJobsForVehicle response object into its
 * Fragments holder. ListActiveJobsForVehicleMapper creates this reader with itself as argument, so
 * read reuses the JobConnectionResult mapper held on that mapper's FragmentsMapper. The response
 * reader supplies the object's __typename.
 */
package app.jobs.graphql;


import com.apollographql.apollo.api.internal.Utils;

import com.apollographql.apollo.api.ResponseReader;

import app.attachment.JobConnectionResult;

public final class JobConnectionVehicleFragmentReader implements ResponseReader.ConditionalTypeReader<ListActiveJobsForVehicleQuery.ListActiveJobsForVehicle.Fragments> {
    public final ListActiveJobsForVehicleQuery.ListActiveJobsForVehicle.ListActiveJobsForVehicleMapper mapper;

    public JobConnectionVehicleFragmentReader(ListActiveJobsForVehicleQuery.ListActiveJobsForVehicle.ListActiveJobsForVehicleMapper listActiveJobsForVehicleMapper) {
        this.mapper = listActiveJobsForVehicleMapper;
    }

    @Override
    public ListActiveJobsForVehicleQuery.ListActiveJobsForVehicle.Fragments read(String typeName, ResponseReader reader) {
        ListActiveJobsForVehicleQuery.ListActiveJobsForVehicle.Fragments.FragmentsMapper fragmentsMapper = this.mapper.fragmentsMapper;
        JobConnectionResult jobConnectionResult;
        // Only a type name listed in JobConnectionResult.POSSIBLE_TYPES is mapped. Any other
        // leaves null, and the checkNotNull below rejects it with a NullPointerException, so a
        // Fragments is never built without content.
        if (JobConnectionResult.POSSIBLE_TYPES.contains(typeName)) {
            jobConnectionResult = fragmentsMapper.jobConnectionResultMapper.map(reader);
        } else {
            jobConnectionResult = null;
        }
        Utils.checkNotNull(jobConnectionResult, "jobConnectionResult == null");
        return new ListActiveJobsForVehicleQuery.ListActiveJobsForVehicle.Fragments(jobConnectionResult);
    }
}
