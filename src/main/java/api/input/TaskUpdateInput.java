/*
 * Input for updating one task: a required id plus optional status, driver notes, actual start and
 * end, and a location override timestamp. Only id is a plain field; the rest use Input, so
 * TaskUpdateMarshaller can leave out any that were not supplied.
 */
package api.input;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;


public final class TaskUpdateInput implements InputType {
  
  public final String id;
  public final Input<TaskStatus> status;
  /**
   * Nested object written through DriverNotesMarshaller.
   */
  public final Input<DriverNotesInput> info;
  public final Input<String> actualStart;
  public final Input<String> actualEnd;
  public final Input<String> locationOverrideTimestamp;
  
  public TaskUpdateInput(
      final String id,
      final Input<TaskStatus> status,
      final Input<DriverNotesInput> info,
      final Input<String> actualStart,
      final Input<String> actualEnd,
      final Input<String> locationOverrideTimestamp) {
    
    this.id = id;
    this.status = status;
    this.info = info;
    this.actualStart = actualStart;
    this.actualEnd = actualEnd;
    this.locationOverrideTimestamp = locationOverrideTimestamp;
  }
  
  @Override
  public final InputFieldMarshaller marshaller() {
    return new TaskUpdateMarshaller(this);
  }
}
