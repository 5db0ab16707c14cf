/*
 * Builds an Image's fragment wrapper during a conditional read. Given the object's __typename, it
 * maps an AttachmentResult through the mapper held by the owning ImageMapper and wraps the result
 * in ImageFragments.
 */
package app.attachment;


import com.apollographql.apollo.api.internal.Utils;

import com.apollographql.apollo.api.ResponseReader;

public final class ImageFragmentsReader implements ResponseReader.ConditionalTypeReader<JobAttachmentsResult.Image.ImageFragments> {
    public final JobAttachmentsResult.Image.ImageMapper imageFragmentsMapper;

    public ImageFragmentsReader(final JobAttachmentsResult.Image.ImageMapper imageFragmentsMapper) {
        this.imageFragmentsMapper = imageFragmentsMapper;
    }

    @Override
    public JobAttachmentsResult.Image.ImageFragments read(final String __typename, final ResponseReader reader) {
        final JobAttachmentsResult.Image.ImageFragments.ImageFragmentsMapperHolder fragmentsHolder = this.imageFragmentsMapper.fragmentsHolder;
        // Calling getClass() here only forces a NullPointerException if the holder is missing.
        fragmentsHolder.getClass();
        AttachmentResult attachmentResult = null;
        // The fragment is only read when the object's type matches it.
        if (AttachmentResult.POSSIBLE_TYPES.contains(__typename)) {
            attachmentResult = fragmentsHolder.attachmentResultMapper.map(reader);
        }
        // A typename outside AttachmentResult.POSSIBLE_TYPES leaves the result null, so this check
        // throws instead of wrapping null.
        Utils.checkNotNull(attachmentResult, "attachmentResult == null");
        return new JobAttachmentsResult.Image.ImageFragments(attachmentResult);
    }
}
