/*
 * Writes an AttachmentResult.ThumbnailSource back out. Its __typename goes first through index 0
 * of ThumbnailSource.FIELDS, then the S3Object fragment's fields through that fragment's own
 * marshaller on the same writer, so they sit alongside __typename.
 */
package app.attachment;

import com.apollographql.apollo.api.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseWriter;

public final class ThumbnailSourceMarshaller implements ResponseFieldMarshaller {
   public final AttachmentResult.ThumbnailSource thumbnailSource;

   public ThumbnailSourceMarshaller(AttachmentResult.ThumbnailSource thumbnailSource) {
      this.thumbnailSource = thumbnailSource;
   }

   @Override
   public void marshal(ResponseWriter writer) {
      writer.writeString(AttachmentResult.ThumbnailSource.FIELDS[0], this.thumbnailSource.typename);
      S3ObjectResult s3ObjectResult = this.thumbnailSource.fragments.s3ObjectResult;
      // With no fragment present, only __typename is written.
      if(s3ObjectResult != null) {
         s3ObjectResult.marshaller().marshal(writer);
      }
   }
}
