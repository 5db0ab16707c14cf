package app.jobs.graphql;

import app.attachment.JobResultMarshaller;

public final class DeleteJobImageMarshaller implements j.n_2 {
    public final DeleteJobImageMutation.DeleteJobImageJob deleteJobImage;

    public DeleteJobImageMarshaller(DeleteJobImageMutation.DeleteJobImageJob fields) {
        this.deleteJobImage = fields;
    }

    /**
     * Writes __typename first, then the JobResult fields into the same writer as part of that
     * object. A null fragment writes only __typename.
     */
    @Override
    public void a(s.b_2 writer) {
        writer.j(DeleteJobImageMutation.DeleteJobImageJob.fields[0], this.deleteJobImage.typename);
        final DeleteJobImageMutation.DeleteJobImageJob.DeleteJobImageFragments deleteJobImageFragments = this.deleteJobImage.fragments;
        if (deleteJobImageFragments.jobResult != null) {
            new JobResultMarshaller(deleteJobImageFragments.jobResult).a(writer);
        }
    }
}
