package app.attachment;

public final class LocationResultFieldMapper implements j.o_2.a_2<JobResult.Location2.LocationFragments> {

    public final JobResult.Location2.LocationMapper source;

    @Override
    public final Object a(j.o_2 reader, String typename) {
        LocationResult locationResult;
        // only typenames the location fragment accepts are read
        if (LocationResult.POSSIBLE_TYPES.contains(typename)) {
            locationResult = LocationResult.Mapper.map(reader);
        } else {
            locationResult = null;
        }
        ja.k_2.c(locationResult, "locationResult == null");
        return new JobResult.Location2.LocationFragments(locationResult);
    }

    public LocationResultFieldMapper(JobResult.Location2.LocationMapper source) {
        this.source = source;
    }
}
