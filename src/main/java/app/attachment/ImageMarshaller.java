/*
 * Writes an Image back through a ResponseWriter. Its own __typename goes first, then the
 * AttachmentResult fragment's fields are flattened into the same object, and the nested source and
 * thumbnail objects are handed to their own marshallers.
 */
package app.attachment;

import com.apollographql.apollo.api.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseWriter;

public final class ImageMarshaller implements ResponseFieldMarshaller {
    public final JobAttachmentsResult.Image image;

    public ImageMarshaller(final JobAttachmentsResult.Image image) {
        this.image = image;
    }

    @Override
    public void marshal(final ResponseWriter writer) {
        final ResponseField[] fields = JobAttachmentsResult.Image.FIELDS;
        writer.writeString(fields[0], this.image.typename);
        // Dereferencing fragments up front makes a null wrapper fail with NullPointerException.
        this.image.fragments.getClass();
        final AttachmentResult attachmentResult = this.image.fragments.attachmentResult;
        // The fragment's own fields are written inline into the same object.
        if (attachmentResult != null) {
            // The fields are picked by position, so these indices must follow the order of
            // AttachmentResult.FIELDS.
            final ResponseField[] attachmentFields = AttachmentResult.FIELDS;
            writer.writeString(attachmentFields[0], attachmentResult.typename);
            // An absent nested object is written as null, and no marshaller is built for it.
            writer.writeObject(attachmentFields[1], (attachmentResult.source != null) ? new SourceMarshaller(attachmentResult.source) : null);
            writer.writeObject(attachmentFields[2], (attachmentResult.thumbnailSource != null) ? new ThumbnailSourceMarshaller(attachmentResult.thumbnailSource) : null);
            writer.writeCustom((ResponseField.CustomTypeField) attachmentFields[3], attachmentResult.uploadDateTime);
        }
    }
}
