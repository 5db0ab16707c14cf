/*
 * Writes a job's attachments object. The outer __typename goes first; then, only when the
 * attachments fragment is present, the fragment's own __typename, its signature object and its
 * images list follow, all into the same writer. Positions come from the FIELDS arrays, so index
 * order must match them.
 */
package app.attachment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;


public final class JobAttachmentsMarshaller implements ResponseFieldMarshaller {
    public final JobResult.Attachments attachments;

    public JobAttachmentsMarshaller(JobResult.Attachments attachments) {
        this.attachments = attachments;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        ResponseField[] fields = JobResult.Attachments.FIELDS;
        writer.writeString(fields[0], this.attachments.typename);
        JobResult.Attachments.AttachmentsFragments fragments = this.attachments.fragments;
        // Dereferences fragments, so a missing holder fails with NullPointerException.
        fragments.getClass();
        JobAttachmentsResult jobAttachmentsResult = fragments.jobAttachmentsResult;
        if (jobAttachmentsResult != null) {
            ResponseField[] resultFields = JobAttachmentsResult.FIELDS;
            writer.writeString(resultFields[0], jobAttachmentsResult.typename);
            ResponseField signatureField = resultFields[1];
            JobAttachmentsResult.Signature signature = jobAttachmentsResult.signature;
            // A null signature is written as a null object rather than skipped.
            writer.writeObject(signatureField, signature != null ? new SignatureMarshaller(signature) : null);
            writer.writeList(resultFields[2], jobAttachmentsResult.images, new ListItemWriter());
        }
    }
}
