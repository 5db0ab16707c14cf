/*
 * Connects reader.readObject to the driver payload mapper. DataMapper passes itself in, and read
 * delegates to the single ListActiveJobsForDriverMapper that this DataMapper owns.
 */
package app.jobs.graphql;

import com.apollographql.apollo.api.ResponseReader;

public final class ListActiveJobsForDriverDataReader implements ResponseReader.ObjectReader<ListActiveJobsForDriverQuery.ListActiveJobsForDriver> {
    public final ListActiveJobsForDriverQuery.Data.DataMapper dataMapper;

    public ListActiveJobsForDriverDataReader(ListActiveJobsForDriverQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public ListActiveJobsForDriverQuery.ListActiveJobsForDriver read(ResponseReader reader) {
        return this.dataMapper.listActiveJobsForDriverMapper.map(reader);
    }
}
