package api.input;

import j.d_2;
import j.e;
import java.io.IOException;

public final class MediaSourceMarshaller implements d_2 {
  
  public final MediaSource source;
  
  public MediaSourceMarshaller(final MediaSource source) {
    this.source = source;
  }
  
  /**
   * Writes all five fields unconditionally; a null field is passed on as null, not skipped.
   */
  @Override
  public final void a(final e writer) throws IOException {
    writer.d("bucket", source.bucket);
    writer.d("key", source.key);
    writer.d("region", source.region);
    writer.d("localUri", source.localUri);
    writer.d("mimeType", source.mimeType);
  }
}
