/*
 * Input object holding one optional driver-notes string. Its marshaller() pairs it with
 * DriverNotesMarshaller, which writes it when TaskUpdateMarshaller sends the info field.
 */
package api.input;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;


public final class DriverNotesInput implements InputType {
  
  public final Input<String> driverNotes;
  
  public DriverNotesInput(
      final Input<String> driverNotes) {
    
    this.driverNotes = driverNotes;
  }
  
  @Override
  public final InputFieldMarshaller marshaller() {
    return new DriverNotesMarshaller(this);
  }
}
