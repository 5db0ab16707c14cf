package api.input;

import j.c_2;
import j.d_2;
import j.f_2;

/**
 * Partial task update: id is always written, and each other field only when its b flag is set, so
 * unset fields are not written.
 */
public final class TaskUpdateInput implements f_2 {
  
  public final String id;
  public final c_2<TaskStatus> status;
  public final c_2<DriverNotesInput> info;
  public final c_2<String> actualStart;
  public final c_2<String> actualEnd;
  public final c_2<String> locationOverrideTimestamp;
  
  public TaskUpdateInput(
      final String id,
      final c_2<TaskStatus> status,
      final c_2<DriverNotesInput> info,
      final c_2<String> actualStart,
      final c_2<String> actualEnd,
      final c_2<String> locationOverrideTimestamp) {
    
    this.id = id;
    this.status = status;
    this.info = info;
    this.actualStart = actualStart;
    this.actualEnd = actualEnd;
    this.locationOverrideTimestamp = locationOverrideTimestamp;
  }
  
  @Override
  public final d_2 a() {
    return new TaskUpdateMarshaller(this);
  }
}
