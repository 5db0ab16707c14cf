/*
 * Writes a ListActiveJobsForDriver back into response form for the listActiveJobsForDriver field
 * that Data's marshaller emits. It writes the outer __typename first. It then writes the
 * JobConnection fragment's fields (__typename, items, nextToken) straight into the same object,
 * because the query spreads that fragment inline.
 */
package app.jobs.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseWriter;

import app.attachment.JobAttachmentsWriter;
import app.attachment.JobConnectionResult;

public final class ListActiveJobsForDriverMarshaller implements ResponseFieldMarshaller {
    public final ListActiveJobsForDriverQuery.ListActiveJobsForDriver listActiveJobsForDriver;

    public ListActiveJobsForDriverMarshaller(ListActiveJobsForDriverQuery.ListActiveJobsForDriver listActiveJobsForDriver) {
        this.listActiveJobsForDriver = listActiveJobsForDriver;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(ListActiveJobsForDriverQuery.ListActiveJobsForDriver.FIELDS[0], this.listActiveJobsForDriver.typename);
        JobConnectionResult jobConnectionResult = this.listActiveJobsForDriver.fragments.jobConnectionResult;
        // With a null fragment result only the outer __typename is written. Parsed instances
        // always have a result, because the fragment reader rejects null.
        if (jobConnectionResult != null) {
            ResponseField[] fields = JobConnectionResult.FIELDS;
            writer.writeString(fields[0], jobConnectionResult.__typename);
            // Each element of items is written through JobAttachmentsWriter.
            writer.writeList(fields[1], jobConnectionResult.items, new JobAttachmentsWriter());
            writer.writeString(fields[2], jobConnectionResult.nextToken);
        }
    }
}
