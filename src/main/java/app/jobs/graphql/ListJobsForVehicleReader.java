/*
 * Reads the listJobsForVehicle object for DataMapper by delegating to the
 * ListJobsForVehicleFieldMapper it holds, so that one mapper and its FragmentsFactory serve every
 * read from that DataMapper.
 */
package app.jobs.graphql;


import com.apollographql.apollo.api.ResponseReader;

public final class ListJobsForVehicleReader
    implements ResponseReader.ObjectReader<ListJobsForVehicleQuery.ListJobsForVehicleField> {
  public final ListJobsForVehicleQuery.Data.DataMapper mapper;

  public ListJobsForVehicleReader(ListJobsForVehicleQuery.Data.DataMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public ListJobsForVehicleQuery.ListJobsForVehicleField read(ResponseReader reader) {
    return this.mapper.listJobsForVehicleFieldMapper.map(reader);
  }
}
