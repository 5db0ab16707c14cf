/*
 * Builds the Fragments of a listJobsForVehicle object when readConditional reaches its
 * JobConnection type condition. The mapper supplies a shared FragmentsFactory whose
 * JobConnectionResultMapper parses the fields. Any type name outside
 * JobConnectionResult.POSSIBLE_TYPES leaves the result null, and the null check then fails the
 * whole read, so every Fragments built here holds a connection.
 */
package app.jobs.graphql;

import com.apollographql.apollo.api.internal.Utils;

import app.attachment.JobConnectionResult;
import com.apollographql.apollo.api.ResponseReader;

public final class ListJobsForVehicleFragmentsReader implements
    ResponseReader.ConditionalTypeReader<ListJobsForVehicleQuery.ListJobsForVehicleField.Fragments> {
  public final ListJobsForVehicleQuery.ListJobsForVehicleField.ListJobsForVehicleFieldMapper mapper;

  public ListJobsForVehicleFragmentsReader(
      ListJobsForVehicleQuery.ListJobsForVehicleField.ListJobsForVehicleFieldMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public ListJobsForVehicleQuery.ListJobsForVehicleField.Fragments read(String conditionalType, ResponseReader reader) {
    ListJobsForVehicleQuery.ListJobsForVehicleField.Fragments.FragmentsFactory factory = this.mapper.fragmentsFactory;
    JobConnectionResult jobConnectionResult;
    if (JobConnectionResult.POSSIBLE_TYPES.contains(conditionalType)) {
      jobConnectionResult = factory.jobConnectionResultFieldMapper.map(reader);
    } else {
      jobConnectionResult = null;
    }
    Utils.checkNotNull(jobConnectionResult, "jobConnectionResult == null");
    return new ListJobsForVehicleQuery.ListJobsForVehicleField.Fragments(jobConnectionResult);
  }
}
