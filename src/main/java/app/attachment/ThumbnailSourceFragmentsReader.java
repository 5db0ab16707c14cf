/*
 * Resolves the S3Object fragment inside AttachmentResult.ThumbnailSource. When the response type
 * is in S3ObjectResult.POSSIBLE_TYPES, it parses the fields with S3ObjectResultMapper.from and
 * wraps them in ThumbnailSource.Fragments.
 */
package app.attachment;


import com.apollographql.apollo.api.internal.Utils;

import com.apollographql.apollo.api.ResponseReader;

public final class ThumbnailSourceFragmentsReader implements ResponseReader.ConditionalTypeReader<AttachmentResult.ThumbnailSource.Fragments> {
   public final AttachmentResult.ThumbnailSource.Mapper mapper;

   public ThumbnailSourceFragmentsReader(AttachmentResult.ThumbnailSource.Mapper mapper) {
      this.mapper = mapper;
   }

   @Override
   public AttachmentResult.ThumbnailSource.Fragments read(String conditionalType, ResponseReader reader) {
      S3ObjectResult s3ObjectResult;
      // The fragment is only read when the response type is one it applies to
      if(S3ObjectResult.POSSIBLE_TYPES.contains(conditionalType)) {
         s3ObjectResult = S3ObjectResult.S3ObjectResultMapper.from(reader);
      } else {
         s3ObjectResult = null;
      }
      // Any other type leaves the value null and checkNotNull throws, so the thumbnail is never
      // built with an empty Fragments.
      Utils.checkNotNull(s3ObjectResult, "s3ObjectResult == null");
      return new AttachmentResult.ThumbnailSource.Fragments(s3ObjectResult);
   }
}
