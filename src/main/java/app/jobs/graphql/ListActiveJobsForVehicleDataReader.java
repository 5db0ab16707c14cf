/*
 * Connects reader.readObject to the vehicle payload mapper. DataMapper passes itself in, and read
 * delegates to the single ListActiveJobsForVehicleMapper that this DataMapper owns.
 */
package app.jobs.graphql;

import com.apollographql.apollo.api.ResponseReader;

public final class ListActiveJobsForVehicleDataReader implements ResponseReader.ObjectReader<ListActiveJobsForVehicleQuery.ListActiveJobsForVehicle> {
    public final ListActiveJobsForVehicleQuery.Data.DataMapper dataMapper;

    public ListActiveJobsForVehicleDataReader(ListActiveJobsForVehicleQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public ListActiveJobsForVehicleQuery.ListActiveJobsForVehicle read(ResponseReader reader) {
        return this.dataMapper.listActiveJobsForVehicleMapper.map(reader);
    }
}
