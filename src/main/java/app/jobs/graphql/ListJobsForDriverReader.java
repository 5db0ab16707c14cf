/*
 * Reads the listJobsForDriver object for DataMapper by delegating to the
 * ListJobsForDriverFieldMapper it holds, so that one mapper and its FragmentsFactory serve every
 * read from that DataMapper.
 */
package app.jobs.graphql;


import com.apollographql.apollo.api.ResponseReader;

public final class ListJobsForDriverReader
    implements ResponseReader.ObjectReader<ListJobsForDriverQuery.ListJobsForDriverField> {
  public final ListJobsForDriverQuery.Data.DataMapper mapper;

  public ListJobsForDriverReader(ListJobsForDriverQuery.Data.DataMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public ListJobsForDriverQuery.ListJobsForDriverField read(ResponseReader reader) {
    return this.mapper.listJobsForDriverFieldMapper.map(reader);
  }
}
