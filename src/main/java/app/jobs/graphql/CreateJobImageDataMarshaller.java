/*
 * Writes an UpdateDriverJobMutation job back into a response. It writes the job's __typename under
 * the first of that job type's FIELDS, then hands the writer to a JobResultMarshaller for the
 * fragment's own fields.
 */
package app.jobs.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;

import app.attachment.JobResult;
import app.attachment.JobResultMarshaller;
import com.apollographql.apollo.api.ResponseWriter;



public final class CreateJobImageDataMarshaller implements ResponseFieldMarshaller {
    public final UpdateDriverJobMutation.UpdateDriverJobJob jobImageData;

    public CreateJobImageDataMarshaller(UpdateDriverJobMutation.UpdateDriverJobJob jobImageData) {
        this.jobImageData = jobImageData;
    }

    @Override
    public final void marshal(ResponseWriter responseWriter) {
        responseWriter.writeString(UpdateDriverJobMutation.UpdateDriverJobJob.FIELDS[0], this.jobImageData.typename);
        UpdateDriverJobMutation.UpdateDriverJobJob.UpdateDriverJobFragments fragments = this.jobImageData.fragments;
        // getClass() only forces a NullPointerException here when fragments is null.
        fragments.getClass();
        JobResult jobResult = fragments.jobResult;
        // With no JobResult, only __typename is written.
        if (jobResult != null) {
            JobResultMarshaller jobResultMarshaller = new JobResultMarshaller(jobResult);
            jobResultMarshaller.marshal(responseWriter);
        }
    }
}
