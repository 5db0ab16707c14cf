package api.input;

import j.c_2;
import j.d_2;
import j.f_2;
import java.util.List;

/**
 * Comparison operators for one string field, each written only when its b flag is set. in takes a
 * list, the rest a single string.
 */
public final class StringFilterInput implements f_2 {
  
  public final c_2<String> beginsWith;
  public final c_2<List<String>> in;
  public final c_2<String> contains;
  public final c_2<String> eq;
  public final c_2<String> ge;
  public final c_2<String> gt;
  public final c_2<String> le;
  public final c_2<String> lt;
  public final c_2<String> ne;
  public final c_2<String> notContains;
  
  /**
   * Arguments follow the field order and must all be non-null.
   */
  public StringFilterInput(
      final c_2<String> beginsWith,
      final c_2<List<String>> in,
      final c_2<String> contains,
      final c_2<String> eq,
      final c_2<String> ge,
      final c_2<String> gt,
      final c_2<String> le,
      final c_2<String> lt,
      final c_2<String> ne,
      final c_2<String> notContains) {
    
    this.beginsWith = beginsWith;
    this.in = in;
    this.contains = contains;
    this.eq = eq;
    this.ge = ge;
    this.gt = gt;
    this.le = le;
    this.lt = lt;
    this.ne = ne;
    this.notContains = notContains;
  }
  
  @Override
  public final d_2 a() {
    return new StringFilterMarshaller(this);
  }
}
