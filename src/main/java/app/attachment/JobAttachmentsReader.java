/*
 * Reads the attachments fragment of a job. If the concrete type name is listed in
 * JobAttachmentsResult.POSSIBLE_TYPES, the mapper held by the AttachmentsMapper's creator maps the
 * fields, and the result is wrapped in AttachmentsFragments.
 */
package app.attachment;

import com.apollographql.apollo.api.internal.Utils;

import com.apollographql.apollo.api.ResponseReader;


public final class JobAttachmentsReader implements ResponseReader.ConditionalTypeReader<JobResult.Attachments.AttachmentsFragments> {
    public final JobResult.Attachments.AttachmentsMapper attachmentsMapper;
    
    public JobAttachmentsReader(JobResult.Attachments.AttachmentsMapper attachmentsMapper) {
        this.attachmentsMapper = attachmentsMapper;
    }

    @Override
    public JobResult.Attachments.AttachmentsFragments read(String conditionalType, ResponseReader reader) {
        JobResult.Attachments.AttachmentsFragments.AttachmentsFragmentsCreator attachmentsFragmentsCreator = attachmentsMapper.creator;
        // Forces a NullPointerException here if the mapper has no creator.
        attachmentsFragmentsCreator.getClass();
        JobAttachmentsResult jobAttachmentsResult = null;
        if (JobAttachmentsResult.POSSIBLE_TYPES.contains(conditionalType)) {
            jobAttachmentsResult = attachmentsFragmentsCreator.creator.map(reader);
        }
        // Any other type name leaves the result null and this check throws, so
        // AttachmentsFragments is never built around a null result.
        Utils.checkNotNull(jobAttachmentsResult, "jobAttachmentsResult == null");
        return new JobResult.Attachments.AttachmentsFragments(jobAttachmentsResult);
    }
}
