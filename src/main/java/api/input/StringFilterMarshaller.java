package api.input;

import j.d_2;
import j.e;
import java.io.IOException;
import java.util.List;

public final class StringFilterMarshaller implements d_2 {
  
  public final StringFilterInput owner;
  
  public StringFilterMarshaller(final StringFilterInput owner) {
    this.owner = owner;
  }
  
  /**
   * Every operator but in is written with d under its own name. A set flag with a null value still
   * writes the key, with null.
   */
  @Override
  public final void a(final e writer) throws IOException {
    if (owner.beginsWith.b) {
      writer.d("beginsWith", owner.beginsWith.a);
    }
    if (owner.in.b) {
      final List<String> $in = owner.in.a;
      writer.b($in != null ? new ListFilterMarshaller(this) : null);
    }
    if (owner.contains.b) {
      writer.d("contains", owner.contains.a);
    }
    if (owner.eq.b) {
      writer.d("eq", owner.eq.a);
    }
    if (owner.ge.b) {
      writer.d("ge", owner.ge.a);
    }
    if (owner.gt.b) {
      writer.d("gt", owner.gt.a);
    }
    if (owner.le.b) {
      writer.d("le", owner.le.a);
    }
    if (owner.lt.b) {
      writer.d("lt", owner.lt.a);
    }
    if (owner.ne.b) {
      writer.d("ne", owner.ne.a);
    }
    if (owner.notContains.b) {
      writer.d("notContains", owner.notContains.a);
    }
  }
}
