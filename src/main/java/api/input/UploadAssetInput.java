package api.input;

import j.c_2;
import j.d_2;
import j.f_2;

/**
 * Upload request; id, uploadDateTime and source are always written, and assetId only when its b
 * flag is set.
 */
public final class UploadAssetInput implements f_2 {
  
  public final String id;
  public final c_2<String> assetId;
  public final String uploadDateTime;
  public final MediaSource source;
  
  public UploadAssetInput(
      final String id,
      final c_2<String> assetId,
      final String uploadDateTime,
      final MediaSource source) {
    
    this.id = id;
    this.assetId = assetId;
    this.uploadDateTime = uploadDateTime;
    this.source = source;
  }
  
  @Override
  public final d_2 a() {
    return new UploadAssetMarshaller(this);
  }
}
