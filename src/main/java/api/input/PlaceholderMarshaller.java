/*
 * Marshaller paired with PlaceholderInput; ScheduleFilterMarshaller creates one whenever the
 * schedule filter's id is set to a non-null value.
 */
package api.input;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import java.io.IOException;

public final class PlaceholderMarshaller implements InputFieldMarshaller {
  
  public final PlaceholderInput owner;
  
  public PlaceholderMarshaller(final PlaceholderInput owner) {
    this.owner = owner;
  }
  
  @Override
  public final void marshal(final InputFieldWriter writer) throws IOException {
    // This filter carries no fields that can be written.
    throw new NullPointerException();
  }
}
