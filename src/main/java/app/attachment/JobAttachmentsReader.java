package app.attachment;

import api.Reader;
import app.coroutines.Preconditions;

public final class JobAttachmentsReader implements Reader.ConditionalReader<JobResult.Attachments.AttachmentsFragments> {
    public final JobResult.Attachments.AttachmentsMapper attachmentsMapper;
    
    public JobAttachmentsReader(JobResult.Attachments.AttachmentsMapper attachmentsMapper) {
        this.attachmentsMapper = attachmentsMapper;
    }

    @Override
    public Object read(Reader reader, String conditionalType) {
        JobResult.Attachments.AttachmentsFragments.AttachmentsFragmentsCreator attachmentsFragmentsCreator = attachmentsMapper.creator;
        attachmentsFragmentsCreator.getClass();
        JobAttachmentsResult jobAttachmentsResult = null;
        if (JobAttachmentsResult.POSSIBLE_TYPES.contains(conditionalType)) {
            jobAttachmentsResult = attachmentsFragmentsCreator.creator.map(reader);
        }
        Preconditions.checkNotNull(jobAttachmentsResult, "jobAttachmentsResult == null");
        return new JobResult.Attachments.AttachmentsFragments(jobAttachmentsResult);
    }
}
