/*
 * Writes a MediaSource as an object with five string fields, in the order bucket, key, region,
 * localUri and mimeType. UploadAssetMarshaller uses it for the source field.
 */
package api.input;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import java.io.IOException;

public final class MediaSourceMarshaller implements InputFieldMarshaller {
  
  public final MediaSource source;
  
  public MediaSourceMarshaller(final MediaSource source) {
    this.source = source;
  }
  
  @Override
  public final void marshal(final InputFieldWriter writer) throws IOException {
    // Every key is written on each call, since no field here is wrapped in Input.
    writer.writeString("bucket", source.bucket);
    writer.writeString("key", source.key);
    writer.writeString("region", source.region);
    writer.writeString("localUri", source.localUri);
    writer.writeString("mimeType", source.mimeType);
  }
}
