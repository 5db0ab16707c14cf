/*
 * Input for recording an uploaded file: a required id, upload time and media source, plus an
 * optional assetId. UploadAssetMarshaller writes it, nesting the source through
 * MediaSourceMarshaller.
 */
package api.input;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;


public final class UploadAssetInput implements InputType {
  
  public final String id;
  public final Input<String> assetId;
  public final String uploadDateTime;
  /**
   * Returned by source() and also read directly by UploadAssetMarshaller.
   */
  public final MediaSource source;
  
  public UploadAssetInput(
      final String id,
      final Input<String> assetId,
      final String uploadDateTime,
      final MediaSource source) {
    
    this.id = id;
    this.assetId = assetId;
    this.uploadDateTime = uploadDateTime;
    this.source = source;
  }
  
  /**
   * The file the client uploads before it sends the mutation.
   */
  public final MediaSource source() {
    return source;
  }

  @Override
  public final InputFieldMarshaller marshaller() {
    return new UploadAssetMarshaller(this);
  }
}
