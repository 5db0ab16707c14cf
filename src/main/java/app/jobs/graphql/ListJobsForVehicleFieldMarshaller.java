/*
 * Writes a ListJobsForVehicleField back out through an Apollo ResponseWriter, mirroring how
 * ListJobsForVehicleReader and ListJobsForVehicleFragmentsReader read it in. The type name comes
 * first, then the three JobConnectionResult fields at the same level, so the fragment's fields
 * appear merged into the listJobsForVehicle object.
 */
package app.jobs.graphql;

import com.apollographql.apollo.api.ResponseWriter;

import app.attachment.JobAttachmentsWriter;
import app.attachment.JobConnectionResult;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;

public final class ListJobsForVehicleFieldMarshaller implements ResponseFieldMarshaller {
  public final ListJobsForVehicleQuery.ListJobsForVehicleField listJobsForVehicleField;

  public ListJobsForVehicleFieldMarshaller(ListJobsForVehicleQuery.ListJobsForVehicleField listJobsForVehicleField) {
    this.listJobsForVehicleField = listJobsForVehicleField;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    writer.writeString(ListJobsForVehicleQuery.ListJobsForVehicleField.FIELDS[0], listJobsForVehicleField.typename);
    ListJobsForVehicleQuery.ListJobsForVehicleField.Fragments fragments = listJobsForVehicleField.fragments;
    JobConnectionResult jobConnectionResult = fragments.jobConnectionResult;
    // fragments is never null, since the ListJobsForVehicleField constructor rejects null, but its
    // connection may be; in that case only the type name is written.
    if (jobConnectionResult != null) {
      ResponseField[] fields = JobConnectionResult.FIELDS;
      writer.writeString(fields[0], jobConnectionResult.__typename);
      writer.writeList(fields[1], jobConnectionResult.items, new JobAttachmentsWriter());
      writer.writeString(fields[2], jobConnectionResult.nextToken);
    }
  }
}
