package app.attachment;

public final class ImageMarshaller implements j.n_2 {
    public final JobAttachmentsResult.Image image;

    public ImageMarshaller(final JobAttachmentsResult.Image image) {
        this.image = image;
    }

    @Override
    public void a(final s.b_2 writer) {
        final j.l_2[] fields = JobAttachmentsResult.Image.FIELDS;
        writer.j(fields[0], this.image.typename);
        this.image.fragments.getClass();
        final AttachmentResult attachmentResult = this.image.fragments.attachmentResult;
        // The fragment's own fields are written inline into the same object.
        if (attachmentResult != null) {
            final j.l_2[] attachmentFields = AttachmentResult.FIELDS;
            writer.j(attachmentFields[0], attachmentResult.typename);
            writer.i(attachmentFields[1], (attachmentResult.source != null) ? new SourceMarshaller(attachmentResult.source) : null);
            writer.i(attachmentFields[2], (attachmentResult.thumbnailSource != null) ? new ThumbnailSourceMarshaller(attachmentResult.thumbnailSource) : null);
            writer.f((j.l_2.c_2) attachmentFields[3], attachmentResult.uploadDateTime);
        }
    }
}
