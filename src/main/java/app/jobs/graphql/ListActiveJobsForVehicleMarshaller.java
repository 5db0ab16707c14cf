/*
 * Writes a ListActiveJobsForVehicle back into response form for the listActiveJobsForVehicle field
 * that Data's marshaller emits. The outer __typename comes first. The JobConnection fragment's
 * fields (__typename, items, nextToken) follow inside the same object, because the query spreads
 * that fragment inline.
 */
package app.jobs.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseWriter;

import app.attachment.JobAttachmentsWriter;
import app.attachment.JobConnectionResult;

public final class ListActiveJobsForVehicleMarshaller implements ResponseFieldMarshaller {
    public final ListActiveJobsForVehicleQuery.ListActiveJobsForVehicle listActiveJobsForVehicle;

    public ListActiveJobsForVehicleMarshaller(ListActiveJobsForVehicleQuery.ListActiveJobsForVehicle listActiveJobsForVehicle) {
        this.listActiveJobsForVehicle = listActiveJobsForVehicle;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(ListActiveJobsForVehicleQuery.ListActiveJobsForVehicle.FIELDS[0], this.listActiveJobsForVehicle.typename);
        JobConnectionResult jobConnectionResult = this.listActiveJobsForVehicle.fragments.jobConnectionResult;
        // With a null fragment result only the outer __typename is written. Parsed instances
        // always carry one, because the fragment reader rejects null.
        if (jobConnectionResult != null) {
            ResponseField[] fields = JobConnectionResult.FIELDS;
            writer.writeString(fields[0], jobConnectionResult.__typename);
            // Each element of items is written through JobAttachmentsWriter.
            writer.writeList(fields[1], jobConnectionResult.items, new JobAttachmentsWriter());
            writer.writeString(fields[2], jobConnectionResult.nextToken);
        }
    }
}
