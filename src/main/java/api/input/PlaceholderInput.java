package api.input;

import j.d_2;
import j.f_2;

/**
 * Has no fields; ScheduleFilterInput uses it as the type of its id filter.
 */
public final class PlaceholderInput implements f_2 {
  
  public PlaceholderInput() {
    
  }
  
  @Override
  public final d_2 a() {
    return new PlaceholderMarshaller(this);
  }
}
