package app.attachment;

import api.Field;
import api.Marshaller;
import output.RecordWriter;

public final class JobAttachmentsMarshaller implements Marshaller {
    public final JobResult.Attachments attachments;

    public JobAttachmentsMarshaller(JobResult.Attachments attachments) {
        this.attachments = attachments;
    }

    @Override
    public void marshal(RecordWriter writer) {
        Field[] fields = JobResult.Attachments.FIELDS;
        writer.writeString(fields[0], this.attachments.__typename);
        JobResult.Attachments.AttachmentsFragments fragments = this.attachments.fragments;
        fragments.getClass();
        JobAttachmentsResult jobAttachmentsResult = fragments.jobAttachmentsResult;
        if (jobAttachmentsResult != null) {
            Field[] resultFields = JobAttachmentsResult.FIELDS;
            writer.writeString(resultFields[0], jobAttachmentsResult.__typename);
            Field detailsField = resultFields[1];
            JobAttachmentsResult.Details details = jobAttachmentsResult.details;
            writer.writeObject(detailsField, details != null ? new DetailsMarshaller(details) : null);
            writer.writeList(resultFields[2], jobAttachmentsResult.attachments, new AttachmentListWriter());
        }
    }
}
