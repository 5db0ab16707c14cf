/*
 * Writes the single optional field of a DriverNotesInput, so a task update's info object carries
 * driverNotes only when the caller supplied it.
 */
package api.input;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import java.io.IOException;

public final class DriverNotesMarshaller implements InputFieldMarshaller {
  
  public final DriverNotesInput owner;
  
  public DriverNotesMarshaller(final DriverNotesInput owner) {
    this.owner = owner;
  }
  
  @Override
  public final void marshal(final InputFieldWriter writer) throws IOException {
    if (owner.driverNotes.defined) {
      writer.writeString("driverNotes", owner.driverNotes.value);
    }
  }
}
