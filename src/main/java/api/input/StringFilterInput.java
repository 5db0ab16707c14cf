/*
 * Set of optional string operators for one field: beginsWith, in (membership in a list), contains,
 * notContains and the six comparisons eq, ne, lt, le, gt and ge. Each is wrapped in Input, so any
 * combination can be supplied, and StringFilterMarshaller writes only the supplied ones.
 */
package api.input;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;

import java.util.List;

public final class StringFilterInput implements InputType {
  
  public final Input<String> beginsWith;
  /**
   * This is the only operator holding a list; it is written through ListFilterMarshaller as one
   * item per string.
   */
  public final Input<List<String>> in;
  public final Input<String> contains;
  public final Input<String> eq;
  public final Input<String> ge;
  public final Input<String> gt;
  public final Input<String> le;
  public final Input<String> lt;
  public final Input<String> ne;
  public final Input<String> notContains;
  
  public StringFilterInput(
      final Input<String> beginsWith,
      final Input<List<String>> in,
      final Input<String> contains,
      final Input<String> eq,
      final Input<String> ge,
      final Input<String> gt,
      final Input<String> le,
      final Input<String> lt,
      final Input<String> ne,
      final Input<String> notContains) {
    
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
  public final InputFieldMarshaller marshaller() {
    return new StringFilterMarshaller(this);
  }
}
