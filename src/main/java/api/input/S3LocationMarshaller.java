package api.input;

import j.d_2;
import j.e;
import java.io.IOException;

public final class S3LocationMarshaller implements d_2 {
  
  public final S3LocationInput owner;
  
  public S3LocationMarshaller(final S3LocationInput owner) {
    this.owner = owner;
  }
  
  @Override
  public final void a(final e writer) throws IOException {
    writer.d("id", owner.id);
    // No assetId key is written unless b is set; bucket, key and region are always written.
    if (owner.assetId.b) {
      writer.d("assetId", owner.assetId.a);
    }
    writer.d("bucket", owner.bucket);
    writer.d("key", owner.key);
    writer.d("region", owner.region);
  }
}
