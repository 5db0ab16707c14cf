/*
 * Serialises an updateVehicleJob object into a ResponseWriter. It writes the __typename under the
 * job's first declared field, then lets JobResultMarshaller write the fragment's fields into the
 * same writer.
 */
package app.jobs.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseWriter;

import app.attachment.JobResultMarshaller;

public final class UpdateVehicleJobMarshaller implements ResponseFieldMarshaller {
    public final UpdateVehicleJobMutation.UpdateVehicleJobJob updateVehicleJob;

    public UpdateVehicleJobMarshaller(UpdateVehicleJobMutation.UpdateVehicleJobJob fields) {
        this.updateVehicleJob = fields;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(UpdateVehicleJobMutation.UpdateVehicleJobJob.fields[0], this.updateVehicleJob.typename);
        final UpdateVehicleJobMutation.UpdateVehicleJobJob.UpdateVehicleJobFragments updateVehicleJobFragments = this.updateVehicleJob.fragments;
        // The job constructor guarantees fragments is non-null, but jobResult may still be null;
        // in that case the output contains the typename alone.
        if (updateVehicleJobFragments.jobResult != null) {
            new JobResultMarshaller(updateVehicleJobFragments.jobResult).marshal(writer);
        }
    }
}
