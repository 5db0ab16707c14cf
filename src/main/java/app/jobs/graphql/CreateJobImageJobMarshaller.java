/*
 * Writes a CreateJobImageJob back into a response. It writes __typename under the job's first
 * FIELDS entry, then hands the same writer to a JobResultMarshaller for the fragment fields.
 */
package app.jobs.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;

import app.attachment.JobResult;
import app.attachment.JobResultMarshaller;
import com.apollographql.apollo.api.ResponseWriter;



public final class CreateJobImageJobMarshaller implements ResponseFieldMarshaller {
    public final CreateJobImageMutation.CreateJobImageJob job;

    public CreateJobImageJobMarshaller(CreateJobImageMutation.CreateJobImageJob createJobImageJob) {
        this.job = createJobImageJob;
    }

    @Override
    public final void marshal(ResponseWriter responseWriter) {
        responseWriter.writeString(CreateJobImageMutation.CreateJobImageJob.FIELDS[0], this.job.typename);
        CreateJobImageMutation.CreateJobImageJob.CreateJobImageFragments createJobImageFragments = this.job.fragments;
        // getClass() only forces a NullPointerException here when fragments is null.
        createJobImageFragments.getClass();
        JobResult jobResult = createJobImageFragments.jobResult;
        // When jobResult is null, only __typename is written.
        if (jobResult != null) {
            JobResultMarshaller jobResultMarshaller = new JobResultMarshaller(jobResult);
            jobResultMarshaller.marshal(responseWriter);
        }
    }
}
