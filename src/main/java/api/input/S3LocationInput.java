/*
 * Input object naming a stored file by bucket, key and region, plus a required id and an optional
 * assetId. S3LocationMarshaller writes it field by field.
 */
package api.input;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;


public final class S3LocationInput implements InputType {
  
  public final String id;
  /**
   * This is the only field wrapped in Input, so it may be left out of the written object;
   * S3LocationMarshaller always writes the other fields.
   */
  public final Input<String> assetId;
  public final String bucket;
  public final String key;
  public final String region;
  
  public S3LocationInput(
      final String id,
      final Input<String> assetId,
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
  public final InputFieldMarshaller marshaller() {
    return new S3LocationMarshaller(this);
  }
}
