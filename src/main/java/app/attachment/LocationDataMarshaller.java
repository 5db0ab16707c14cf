/*
 * Writes a Location2 value through a response writer: first its type name, then the latitude and
 * longitude of its location fragment, using LocationResult2's field definitions.
 */
package app.attachment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseWriter;

import java.math.BigDecimal;

public final class LocationDataMarshaller
		implements ResponseFieldMarshaller
{
	public final JobResult.Location2 data;

	public LocationDataMarshaller(JobResult.Location2 data)
	{
		this.data = data;
	}

	@Override
	public final void marshal(ResponseWriter writer)
	{
		writer.writeString(JobResult.Location2.FIELDS[0], this.data.typename);
		LocationResult2 locationResult = this.data.fragments.locationResult;
		// the location fragment is only written when present
		if(locationResult != null)
		{
			ResponseField[] fields = LocationResult2.FIELDS;
			writer.writeString(fields[0], locationResult.typename);
			// Latitude and longitude are boxed Doubles and go to writeDouble as they are, null
			// included.
			Double latitude = locationResult.lat;
			writer.writeDouble(fields[1], latitude);
			Double longitude = locationResult.lng;
			writer.writeDouble(fields[2], longitude);
		}
	}
}
