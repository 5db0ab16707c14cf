/*
 * Writes a TaskUpdateInput: id always, then each optional field only when it is defined. status is
 * converted to its constant name, and info is nested as a driver-notes object.
 */
package api.input;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import java.io.IOException;

public final class TaskUpdateMarshaller implements InputFieldMarshaller {
  
  public final TaskUpdateInput owner;
  
  public TaskUpdateMarshaller(final TaskUpdateInput owner) {
    this.owner = owner;
  }
  
  @Override
  public final void marshal(final InputFieldWriter writer) throws IOException {
    writer.writeString("id", owner.id);
    if (owner.status.defined) {
      final TaskStatus $status = owner.status.value;
      // The enum is sent as its name() string, so IN_PROGRESS becomes "IN_PROGRESS"; a supplied
      // null status passes null through instead of calling name() on it.
      writer.writeString("status", $status != null ? $status.name() : null);
    }
    if (owner.info.defined) {
      final DriverNotesInput $info = owner.info.value;
      writer.writeObject("info", $info != null ? new DriverNotesMarshaller($info) : null);
    }
    if (owner.actualStart.defined) {
      writer.writeString("actualStart", owner.actualStart.value);
    }
    if (owner.actualEnd.defined) {
      writer.writeString("actualEnd", owner.actualEnd.value);
    }
    if (owner.locationOverrideTimestamp.defined) {
      writer.writeString("locationOverrideTimestamp", owner.locationOverrideTimestamp.value);
    }
  }
}
