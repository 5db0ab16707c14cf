/*
 * Writes an AttachmentResult.Source back out. Its __typename goes first, then the S3Object
 * fragment's fields through that fragment's own marshaller on the same writer, so they land
 * alongside __typename instead of in a nested object.
 */
package app.attachment;

import com.apollographql.apollo.api.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseWriter;

public final class SourceMarshaller implements ResponseFieldMarshaller {
   public final AttachmentResult.Source source;

   public SourceMarshaller(AttachmentResult.Source source) {
      this.source = source;
   }

   @Override
   public void marshal(ResponseWriter writer) {
      writer.writeString(AttachmentResult.Source.FIELDS[0], this.source.typename);
      S3ObjectResult s3ObjectResult = this.source.fragments.s3ObjectResult;
      if(s3ObjectResult != null) {
         s3ObjectResult.marshaller().marshal(writer);
      }
   }
}
