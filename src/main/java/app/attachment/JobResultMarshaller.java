/*
 * Writes every field of a JobResult to a response writer, one call per entry of JobResult.FIELDS
 * from index 0 to 24 in order. Plain strings go straight to the writer and custom scalars go
 * through writeCustom. Each nested object gets its own marshaller, or null when absent. The status
 * enum is written by name, and the status history list is written through JobAttachmentWriter.
 */
package app.attachment;

import com.apollographql.apollo.api.ResponseWriter;

import api.input.TaskStatus;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;

public final class JobResultMarshaller implements ResponseFieldMarshaller {
    public final JobResult jobResult;

    public JobResultMarshaller(JobResult jobResult) {
        this.jobResult = jobResult;
    }

    @Override
    public final void marshal(ResponseWriter responseWriter) {
        ResponseField[] responseFieldArr = JobResult.FIELDS;
        responseWriter.writeString(responseFieldArr[0], this.jobResult.typename);
        responseWriter.writeString(responseFieldArr[1], this.jobResult.address);
        responseWriter.writeString(responseFieldArr[2], this.jobResult.connectCustomerId);
        // Indices 3, 13 to 16, 21 and 22 are cast to CustomTypeField, so those FIELDS entries must
        // be custom-type fields or the cast throws ClassCastException.
        responseWriter.writeCustom((ResponseField.CustomTypeField) responseFieldArr[3], this.jobResult.id);
        responseWriter.writeString(responseFieldArr[4], this.jobResult.groupId);
        responseWriter.writeString(responseFieldArr[5], this.jobResult.groupName);
        responseWriter.writeString(responseFieldArr[6], this.jobResult.title);
        responseWriter.writeString(responseFieldArr[7], this.jobResult.customerName);
        responseWriter.writeString(responseFieldArr[8], this.jobResult.jobNumber);
        ResponseField responseField = responseFieldArr[9];
        JobResult.Assignee assignee = this.jobResult.assignee;
        // Declared early and filled only for attachments below; it stays null when there are none.
        JobAttachmentsMarshaller objectWriter = null;
        // A null assignee is written as a null object; otherwise AssigneeMarshaller writes its
        // fields.
        responseWriter.writeObject(responseField, assignee != null ? new AssigneeMarshaller(assignee) : null);
        responseWriter.writeString(responseFieldArr[10], this.jobResult.personId);
        responseWriter.writeString(responseFieldArr[11], this.jobResult.assetId);
        responseWriter.writeString(responseFieldArr[12], this.jobResult.previousPersonId);
        responseWriter.writeCustom((ResponseField.CustomTypeField) responseFieldArr[13], this.jobResult.scheduledStart);
        responseWriter.writeCustom((ResponseField.CustomTypeField) responseFieldArr[14], this.jobResult.earliestStartDateTime);
        responseWriter.writeCustom((ResponseField.CustomTypeField) responseFieldArr[15], this.jobResult.latestStartDateTime);
        responseWriter.writeCustom((ResponseField.CustomTypeField) responseFieldArr[16], this.jobResult.eta);
        responseWriter.writeString(responseFieldArr[17], this.jobResult.jobDuration);
        ResponseField responseField2 = responseFieldArr[18];
        JobResult.Location2 location2 = this.jobResult.location;
        responseWriter.writeObject(responseField2, location2 != null ? new LocationDataMarshaller(location2) : null);
        ResponseField responseField3 = responseFieldArr[19];
        TaskStatus taskStatus = this.jobResult.status;
        // Writes the enum constant's name; a missing status writes a null string.
        responseWriter.writeString(responseField3, taskStatus != null ? taskStatus.name() : null);
        // JobAttachmentWriter casts each status history element and writes it as an object item.
        responseWriter.writeList(responseFieldArr[20], this.jobResult.statusHistory, new JobAttachmentWriter());
        responseWriter.writeCustom((ResponseField.CustomTypeField) responseFieldArr[21], this.jobResult.actualStart);
        responseWriter.writeCustom((ResponseField.CustomTypeField) responseFieldArr[22], this.jobResult.actualEnd);
        ResponseField responseField4 = responseFieldArr[23];
        JobResult.Info info = this.jobResult.info;
        responseWriter.writeObject(responseField4, info != null ? new JobInfoHolderMarshaller(info) : null);
        ResponseField responseField5 = responseFieldArr[24];
        JobResult.Attachments attachments = this.jobResult.attachments;
        // Attachments get a JobAttachmentsMarshaller only when present; otherwise objectWriter
        // stays null and a null object is written.
        if (attachments != null) {
            objectWriter = new JobAttachmentsMarshaller(attachments);
        }
        responseWriter.writeObject(responseField5, objectWriter);
    }
}
