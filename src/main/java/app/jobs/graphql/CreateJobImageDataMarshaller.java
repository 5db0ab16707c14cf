package app.jobs.graphql;

import app.attachment.JobResult;

import j.n_2;

import s.b_2;

public final class CreateJobImageDataMarshaller implements n_2 {
    public final UpdateDriverJobMutation.JobImageData jobImageData;

    public CreateJobImageDataMarshaller(UpdateDriverJobMutation.JobImageData jobImageData) {
        this.jobImageData = jobImageData;
    }

    @Override
    public final void a(b_2 responseWriter) {
        responseWriter.j(UpdateDriverJobMutation.JobImageData.FIELDS[0], this.jobImageData.typename);
        UpdateDriverJobMutation.JobImageData.Fragments fragments = this.jobImageData.fragments;
        // Throws NullPointerException on null fragments before JobResult is read.
        fragments.getClass();
        JobResult jobResult = fragments.jobResult;
        // With no JobResult, only __typename is written.
        if (jobResult != null) {
            JobResult.JobResultMarshaller jobResultMarshaller = new JobResult.JobResultMarshaller(jobResult);
            jobResultMarshaller.a(responseWriter);
        }
    }
}
