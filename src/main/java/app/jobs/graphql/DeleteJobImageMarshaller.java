/*
 * Writes a deleteJobImage object back out through a ResponseWriter. It writes the __typename under
 * the job's first declared field, then writes the JobResult fragment's own fields into the same
 * writer.
 */
package app.jobs.graphql;

import com.apollographql.apollo.api.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseWriter;

import app.attachment.JobResultMarshaller;

public final class DeleteJobImageMarshaller implements ResponseFieldMarshaller {
    public final DeleteJobImageMutation.DeleteJobImageJob deleteJobImage;

    public DeleteJobImageMarshaller(DeleteJobImageMutation.DeleteJobImageJob fields) {
        this.deleteJobImage = fields;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(DeleteJobImageMutation.DeleteJobImageJob.fields[0], this.deleteJobImage.typename);
        final DeleteJobImageMutation.DeleteJobImageJob.DeleteJobImageFragments deleteJobImageFragments = this.deleteJobImage.fragments;
        // fragments itself cannot be null, because the job constructor rejects null, but jobResult
        // can be; when it is null, only the typename is written.
        if (deleteJobImageFragments.jobResult != null) {
            new JobResultMarshaller(deleteJobImageFragments.jobResult).marshal(writer);
        }
    }
}
