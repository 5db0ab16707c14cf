package api.input;

import j.c_2;
import j.d_2;
import j.f_2;

/**
 * Handles id and assetId like UploadAssetInput, but gives the location as flat bucket, key and
 * region fields.
 */
public final class S3LocationInput implements f_2 {
  
  public final String id;
  public final c_2<String> assetId;
  public final String bucket;
  public final String key;
  public final String region;
  
  public S3LocationInput(
      final String id,
      final c_2<String> assetId,
      final String bucket,
      final String key,
      final String region) {
    
    this.id = id;
    this.assetId = assetId;
    this.bucket = bucket;
    this.key = key;
    this.region = region;
  }
  
  @Override
  public final d_2 a() {
    return new S3LocationMarshaller(this);
  }
}
