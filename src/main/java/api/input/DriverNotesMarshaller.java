package api.input;

import j.d_2;
import j.e;
import java.io.IOException;

public final class DriverNotesMarshaller implements d_2 {
  
  public final DriverNotesInput owner;
  
  public DriverNotesMarshaller(final DriverNotesInput owner) {
    this.owner = owner;
  }
  
  @Override
  public final void a(final e writer) throws IOException {
    // With the flag unset, this marshaller writes no fields at all.
    if (owner.driverNotes.b) {
      writer.d("driverNotes", owner.driverNotes.a);
    }
  }
}
