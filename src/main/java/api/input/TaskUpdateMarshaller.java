package api.input;

import j.d_2;
import j.e;
import java.io.IOException;

public final class TaskUpdateMarshaller implements d_2 {
  
  public final TaskUpdateInput owner;
  
  public TaskUpdateMarshaller(final TaskUpdateInput owner) {
    this.owner = owner;
  }
  
  @Override
  public final void a(final e writer) throws IOException {
    writer.d("id", owner.id);
    if (owner.status.b) {
      final TaskStatus $status = owner.status.a;
      // Status is sent as the constant's name, so IN_PROGRESS becomes "IN_PROGRESS". A set but
      // null status writes null.
      writer.d("status", $status != null ? $status.name() : null);
    }
    if (owner.info.b) {
      final DriverNotesInput $info = owner.info.a;
      // info is handled the same three ways: unset is omitted, null writes null, and otherwise the
      // nested notes are written.
      writer.c("info", $info != null ? new DriverNotesMarshaller($info) : null);
    }
    if (owner.actualStart.b) {
      writer.d("actualStart", owner.actualStart.a);
    }
    if (owner.actualEnd.b) {
      writer.d("actualEnd", owner.actualEnd.a);
    }
    if (owner.locationOverrideTimestamp.b) {
      writer.d("locationOverrideTimestamp", owner.locationOverrideTimestamp.a);
    }
  }
}
