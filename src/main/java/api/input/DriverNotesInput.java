package api.input;

import j.c_2;
import j.d_2;
import j.f_2;

/**
 * Nested under TaskUpdateInput.info; its only field is the optional driver notes.
 */
public final class DriverNotesInput implements f_2 {
  
  public final c_2<String> driverNotes;
  
  public DriverNotesInput(
      final c_2<String> driverNotes) {
    
    this.driverNotes = driverNotes;
  }
  
  @Override
  public final d_2 a() {
    return new DriverNotesMarshaller(this);
  }
}
