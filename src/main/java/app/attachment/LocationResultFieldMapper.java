/*
 * Builds the fragment holder of a Location2 from a response reader, and the reported type name
 * decides whether the LocationResult2 fragment is read.
 */
package app.attachment;


import com.apollographql.apollo.api.internal.Utils;

import com.apollographql.apollo.api.ResponseReader;

public final class LocationResultFieldMapper implements ResponseReader.ConditionalTypeReader<JobResult.Location2.LocationFragments> {

    public final JobResult.Location2.LocationMapper source;

    @Override
    public final JobResult.Location2.LocationFragments read(String typename, ResponseReader reader) {
        LocationResult2 locationResult;
        // only typenames the location fragment accepts are read
        if (LocationResult2.POSSIBLE_TYPES.contains(typename)) {
            locationResult = LocationResult2.LocationResultMapper.from(reader);
        } else {
            locationResult = null;
        }
        // A type name outside POSSIBLE_TYPES leaves locationResult null and fails here, so the
        // holder is only built with a fragment present.
        Utils.checkNotNull(locationResult, "locationResult == null");
        return new JobResult.Location2.LocationFragments(locationResult);
    }

    public LocationResultFieldMapper(JobResult.Location2.LocationMapper source) {
        this.source = source;
    }
}
