package api.input;

import j.d_2;
import j.e;
import java.io.IOException;

public final class UploadAssetMarshaller implements d_2 {
  
  public final UploadAssetInput owner;
  
  public UploadAssetMarshaller(final UploadAssetInput owner) {
    this.owner = owner;
  }
  
  @Override
  public final void a(final e writer) throws IOException {
    writer.d("id", owner.id);
    // When the flag is unset, no assetId key is written at all.
    if (owner.assetId.b) {
      writer.d("assetId", owner.assetId.a);
    }
    writer.d("uploadDateTime", owner.uploadDateTime);
    // source is wrapped without a null check, unlike the optional fields.
    final MediaSource $source = owner.source;
    writer.c("source", new MediaSourceMarshaller($source));
  }
}
