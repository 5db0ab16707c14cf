/*
 * Input object with no fields. marshaller() returns a PlaceholderMarshaller, and
 * ScheduleFilterInput uses this type for its id filter.
 */
package api.input;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;


public final class PlaceholderInput implements InputType {
  
  public PlaceholderInput() {
    
  }
  
  @Override
  public final InputFieldMarshaller marshaller() {
    return new PlaceholderMarshaller(this);
  }
}
