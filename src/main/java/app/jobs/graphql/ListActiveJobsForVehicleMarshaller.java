package app.jobs.graphql;

import app.attachment.JobAttachmentsWriter;
import app.attachment.JobConnectionResult;

/**
 * Writes the typename, then the fragment's fields. When the fragment is null, only the typename is
 * written and the connection fields are left out.
 */
public final class ListActiveJobsForVehicleMarshaller implements j.n_2 {
    public final ListActiveJobsForVehicleQuery.ListActiveJobsForVehicle listActiveJobsForVehicle;

    public ListActiveJobsForVehicleMarshaller(ListActiveJobsForVehicleQuery.ListActiveJobsForVehicle listActiveJobsForVehicle) {
        this.listActiveJobsForVehicle = listActiveJobsForVehicle;
    }

    @Override
    public void a(s.b_2 writer) {
        writer.j(ListActiveJobsForVehicleQuery.ListActiveJobsForVehicle.FIELDS[0], this.listActiveJobsForVehicle.typename);
        JobConnectionResult jobConnectionResult = this.listActiveJobsForVehicle.fragments.jobConnectionResult;
        if (jobConnectionResult != null) {
            // Each index is paired with the member of the same name written next to it: typename,
            // items, nextToken.
            j.l_2[] fields = JobConnectionResult.FIELDS;
            writer.j(fields[0], jobConnectionResult.typename);
            writer.g(fields[1], jobConnectionResult.items, new JobAttachmentsWriter());
            writer.j(fields[2], jobConnectionResult.nextToken);
        }
    }
}
