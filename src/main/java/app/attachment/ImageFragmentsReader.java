package app.attachment;

public final class ImageFragmentsReader implements j.o_2.a_2<JobAttachmentsResult.Image.ImageFragments> {
    public final JobAttachmentsResult.Image.ImageMapper imageFragmentsMapper;

    public ImageFragmentsReader(final JobAttachmentsResult.Image.ImageMapper imageFragmentsMapper) {
        this.imageFragmentsMapper = imageFragmentsMapper;
    }

    @Override
    public JobAttachmentsResult.Image.ImageFragments a(final j.o_2 reader, final String __typename) {
        final JobAttachmentsResult.Image.ImageFragments.ImageFragmentsMapperHolder fragmentsHolder = this.imageFragmentsMapper.fragmentsHolder;
        fragmentsHolder.getClass();
        AttachmentResult attachmentResult = null;
        // The fragment is only read when the object's type matches it.
        if (AttachmentResult.POSSIBLE_TYPES.contains(__typename)) {
            attachmentResult = fragmentsHolder.attachmentResultMapper.a(reader);
        }
        ja.k_2.c(attachmentResult, "attachmentResult == null");
        return new JobAttachmentsResult.Image.ImageFragments(attachmentResult);
    }
}
