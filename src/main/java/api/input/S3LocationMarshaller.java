/*
 * Writes an S3LocationInput as string fields in the order id, assetId, bucket, key and region.
 */
package api.input;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import java.io.IOException;

public final class S3LocationMarshaller implements InputFieldMarshaller {
  
  public final S3LocationInput owner;
  
  public S3LocationMarshaller(final S3LocationInput owner) {
    this.owner = owner;
  }
  
  @Override
  public final void marshal(final InputFieldWriter writer) throws IOException {
    writer.writeString("id", owner.id);
    // An absent assetId leaves its key out entirely, while every other field is written
    // unconditionally.
    if (owner.assetId.defined) {
      writer.writeString("assetId", owner.assetId.value);
    }
    writer.writeString("bucket", owner.bucket);
    writer.writeString("key", owner.key);
    writer.writeString("region", owner.region);
  }
}
