package app.jobs.graphql;

/**
 * Delegates to the nested mapper held by the DataMapper, so every read reuses that one mapper.
 */
public final class ListActiveJobsForDriverDataReader implements j.o_2.c_2<ListActiveJobsForDriverQuery.ListActiveJobsForDriver> {
    public final ListActiveJobsForDriverQuery.Data.DataMapper dataMapper;

    public ListActiveJobsForDriverDataReader(ListActiveJobsForDriverQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object a(x.d_2 reader) {
        return this.dataMapper.listActiveJobsForDriverMapper.a(reader);
    }
}
