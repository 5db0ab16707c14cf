package api.input;

import j.d_2;
import j.e;
import java.io.IOException;

/**
 * Marshaller for PlaceholderInput; ScheduleFilterMarshaller creates one when a non-null id filter
 * is set.
 */
public final class PlaceholderMarshaller implements d_2 {
  
  public final PlaceholderInput owner;
  
  public PlaceholderMarshaller(final PlaceholderInput owner) {
    this.owner = owner;
  }
  
  @Override
  public final void a(final e writer) throws IOException {
    // This filter carries no fields that can be written.
    throw new NullPointerException();
  }
}
