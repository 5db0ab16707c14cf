package app.attachment;

import api.input.TaskStatus;
import j.ResponseField;
import j.ResponseFieldMarshaller;
import s.ResponseWriter;

/**
 * This writes a JobResult back out field by field using the same FIELDS indexes as
 * JobResultMapper. The two must stay in step.
 */
public final class JobResultMarshaller implements ResponseFieldMarshaller {
    public final JobResult jobResult;

    public JobResultMarshaller(JobResult jobResult) {
        this.jobResult = jobResult;
    }

    /**
     * Null nested objects are written with a null marshaller rather than skipped, so every FIELDS
     * entry is visited in order.
     */
    @Override
    public final void marshal(ResponseWriter responseWriter) {
        ResponseField[] responseFieldArr = JobResult.FIELDS;
        responseWriter.j(responseFieldArr[0], this.jobResult.typename);
        responseWriter.j(responseFieldArr[1], this.jobResult.address);
        responseWriter.j(responseFieldArr[2], this.jobResult.connectCustomerId);
        responseWriter.f((ResponseField.CustomTypeField) responseFieldArr[3], this.jobResult.id);
        responseWriter.j(responseFieldArr[4], this.jobResult.groupId);
        responseWriter.j(responseFieldArr[5], this.jobResult.groupName);
        responseWriter.j(responseFieldArr[6], this.jobResult.title);
        responseWriter.j(responseFieldArr[7], this.jobResult.customerName);
        responseWriter.j(responseFieldArr[8], this.jobResult.jobNumber);
        ResponseField responseField = responseFieldArr[9];
        JobResult.Assignee assignee = this.jobResult.assignee;
        // This stays null unless attachments is present, and it is passed as the last field.
        JobAttachmentsMarshaller objectWriter = null;
        responseWriter.i(responseField, assignee != null ? new AssigneeMarshaller(assignee) : null);
        responseWriter.j(responseFieldArr[10], this.jobResult.personId);
        responseWriter.j(responseFieldArr[11], this.jobResult.assetId);
        responseWriter.j(responseFieldArr[12], this.jobResult.previousPersonId);
        responseWriter.f((ResponseField.CustomTypeField) responseFieldArr[13], this.jobResult.scheduledStart);
        responseWriter.f((ResponseField.CustomTypeField) responseFieldArr[14], this.jobResult.earliestStartDateTime);
        responseWriter.f((ResponseField.CustomTypeField) responseFieldArr[15], this.jobResult.latestStartDateTime);
        responseWriter.f((ResponseField.CustomTypeField) responseFieldArr[16], this.jobResult.eta);
        responseWriter.j(responseFieldArr[17], this.jobResult.jobDuration);
        ResponseField responseField2 = responseFieldArr[18];
        JobResult.Location2 location2 = this.jobResult.location;
        responseWriter.i(responseField2, location2 != null ? new LocationDataMarshaller(location2) : null);
        ResponseField responseField3 = responseFieldArr[19];
        TaskStatus taskStatus = this.jobResult.status;
        // This writes the enum constant name, the exact form JobResultMapper turns back into a
        // constant with valueOf.
        responseWriter.j(responseField3, taskStatus != null ? taskStatus.name() : null);
        responseWriter.g(responseFieldArr[20], this.jobResult.statusHistory, new JobAttachmentWriter());
        responseWriter.f((ResponseField.CustomTypeField) responseFieldArr[21], this.jobResult.actualStart);
        responseWriter.f((ResponseField.CustomTypeField) responseFieldArr[22], this.jobResult.actualEnd);
        ResponseField responseField4 = responseFieldArr[23];
        JobResult.Info info = this.jobResult.info;
        responseWriter.i(responseField4, info != null ? new JobInfoHolderMarshaller(info) : null);
        ResponseField responseField5 = responseFieldArr[24];
        JobResult.Attachments attachments = this.jobResult.attachments;
        if (attachments != null) {
            objectWriter = new JobAttachmentsMarshaller(attachments);
        }
        responseWriter.i(responseField5, objectWriter);
    }
}
