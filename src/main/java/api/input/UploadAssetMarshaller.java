/*
 * Writes an UploadAssetInput as id, optional assetId, uploadDateTime and a nested source object,
 * in that order.
 */
package api.input;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import java.io.IOException;

public final class UploadAssetMarshaller implements InputFieldMarshaller {
  
  public final UploadAssetInput owner;
  
  public UploadAssetMarshaller(final UploadAssetInput owner) {
    this.owner = owner;
  }
  
  @Override
  public final void marshal(final InputFieldWriter writer) throws IOException {
    writer.writeString("id", owner.id);
    if (owner.assetId.defined) {
      writer.writeString("assetId", owner.assetId.value);
    }
    writer.writeString("uploadDateTime", owner.uploadDateTime);
    final MediaSource $source = owner.source;
    // source is not optional here, so it is always nested through a MediaSourceMarshaller, with no
    // defined check.
    writer.writeObject("source", new MediaSourceMarshaller($source));
  }
}
