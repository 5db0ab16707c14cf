package app.jobs.graphql;

/**
 * Delegates to the nested mapper held by the DataMapper, so every read reuses that one mapper.
 */
public final class ListActiveJobsForVehicleDataReader implements j.o_2.c_2<ListActiveJobsForVehicleQuery.ListActiveJobsForVehicle> {
    public final ListActiveJobsForVehicleQuery.Data.DataMapper dataMapper;

    public ListActiveJobsForVehicleDataReader(ListActiveJobsForVehicleQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object a(x.d_2 reader) {
        return this.dataMapper.listActiveJobsForVehicleMapper.a(reader);
    }
}
