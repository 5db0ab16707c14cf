/*
 * Writes a StringFilterInput as a flat object of operator keys, checking each operator's defined
 * flag and skipping those left out. ScheduleFilterMarshaller creates one for every string-filter
 * field it nests. The in list is handed on to a ListFilterMarshaller, which reads it back through
 * this marshaller's owner.
 */
package api.input;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import java.io.IOException;
import java.util.List;

public final class StringFilterMarshaller implements InputFieldMarshaller {
  
  public final StringFilterInput owner;
  
  public StringFilterMarshaller(final StringFilterInput owner) {
    this.owner = owner;
  }
  
  /**
   * Every operator is written under its own name; in is written as a list. A set flag with a null value still
   * writes the key, with null.
   */
  @Override
  public final void marshal(final InputFieldWriter writer) throws IOException {
    if (owner.beginsWith.defined) {
      writer.writeString("beginsWith", owner.beginsWith.value);
    }
    if (owner.in.defined) {
      final List<String> $in = owner.in.value;
      // ListFilterMarshaller receives this marshaller, not the list, and reads owner.in.value
      // itself, so it is created only once the list is known to be non-null; for in = ["a", "b"]
      // it writes two string items.
      writer.writeList("in", $in != null ? new ListFilterMarshaller(this) : null);
    }
    if (owner.contains.defined) {
      writer.writeString("contains", owner.contains.value);
    }
    if (owner.eq.defined) {
      writer.writeString("eq", owner.eq.value);
    }
    if (owner.ge.defined) {
      writer.writeString("ge", owner.ge.value);
    }
    if (owner.gt.defined) {
      writer.writeString("gt", owner.gt.value);
    }
    if (owner.le.defined) {
      writer.writeString("le", owner.le.value);
    }
    if (owner.lt.defined) {
      writer.writeString("lt", owner.lt.value);
    }
    if (owner.ne.defined) {
      writer.writeString("ne", owner.ne.value);
    }
    if (owner.notContains.defined) {
      writer.writeString("notContains", owner.notContains.value);
    }
  }
}
