package app.jobs.graphql;

import app.attachment.JobResult;

import j.n_2;

import s.b_2;

public final class CreateJobImageJobMarshaller implements n_2 {
    public final CreateJobImageMutation.CreateJobImageJob job;

    public CreateJobImageJobMarshaller(CreateJobImageMutation.CreateJobImageJob createJobImageJob) {
        this.job = createJobImageJob;
    }

    /**
     * Writes __typename first, then the JobResult fields flattened into the same writer instead of
     * a nested object.
     */
    @Override
    public final void a(b_2 responseWriter) {
        responseWriter.j(CreateJobImageMutation.CreateJobImageJob.FIELDS[0], this.job.typename);
        CreateJobImageMutation.CreateJobImageJob.CreateJobImageFragments createJobImageFragments = this.job.fragments;
        // A CreateJobImageJob constructor rejects null fragments, so this only guards direct
        // access.
        createJobImageFragments.getClass();
        JobResult jobResult = createJobImageFragments.jobResult;
        // With no JobResult, only __typename is written.
        if (jobResult != null) {
            JobResult.JobResultMarshaller jobResultMarshaller = new JobResult.JobResultMarshaller(jobResult);
            jobResultMarshaller.a(responseWriter);
        }
    }
}
