package app.attachment;

import java.math.BigDecimal;

public final class LocationDataMarshaller
		implements j.n_2
{
	public final JobResult.Location2 data;

	public LocationDataMarshaller(JobResult.Location2 data)
	{
		this.data = data;
	}

	@Override
	public final void a(s.b_2 writer)
	{
		writer.j(JobResult.Location2.FIELDS[0], this.data.typename);
		LocationResult locationResult = this.data.fragments.locationResult;
		// the location fragment is only written when present
		if(locationResult != null)
		{
			j.l_2[] fields = LocationResult.FIELDS;
			writer.j(fields[0], locationResult.typename);
			Double latitude = locationResult.latitude;
			writer.j(fields[1], latitude != null ? BigDecimal.valueOf(latitude.doubleValue()) : null);
			Double longitude = locationResult.longitude;
			writer.j(fields[2], longitude != null ? BigDecimal.valueOf(longitude.doubleValue()) : null);
		}
	}
}
