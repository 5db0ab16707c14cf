/*
 * Filter for schedule queries. Each field is an optional string filter on one schedule attribute,
 * except id, which takes a PlaceholderInput. Every field is wrapped in Input so callers can leave
 * any of them out. ScheduleFilterMarshaller then writes only the defined ones, each as a nested
 * object, and filters on different fields travel together in one object.
 */
package api.input;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;


public final class ScheduleFilterInput implements InputType {
  
  public final Input<StringFilterInput> address;
  public final Input<StringFilterInput> assetId;
  public final Input<StringFilterInput> personId;
  public final Input<StringFilterInput> groupPath;
  public final Input<StringFilterInput> assetGroupPath;
  public final Input<StringFilterInput> personGroupPath;
  /**
   * Unlike the other ten fields, id takes a PlaceholderInput, which has no fields of its own, so
   * it is marshalled by PlaceholderMarshaller instead of StringFilterMarshaller.
   */
  public final Input<PlaceholderInput> id;
  public final Input<StringFilterInput> title;
  public final Input<StringFilterInput> customerName;
  public final Input<StringFilterInput> dateStart;
  public final Input<StringFilterInput> scheduledStart;
  
  public ScheduleFilterInput(
      final Input<StringFilterInput> address,
      final Input<StringFilterInput> assetId,
      final Input<StringFilterInput> personId,
      final Input<StringFilterInput> groupPath,
      final Input<StringFilterInput> assetGroupPath,
      final Input<StringFilterInput> personGroupPath,
      final Input<PlaceholderInput> id,
      final Input<StringFilterInput> title,
      final Input<StringFilterInput> customerName,
      final Input<StringFilterInput> dateStart,
      final Input<StringFilterInput> scheduledStart) {
    
    this.address = address;
    this.assetId = assetId;
    this.personId = personId;
    this.groupPath = groupPath;
    this.assetGroupPath = assetGroupPath;
    this.personGroupPath = personGroupPath;
    this.id = id;
    this.title = title;
    this.customerName = customerName;
    this.dateStart = dateStart;
    this.scheduledStart = scheduledStart;
  }
  
  @Override
  public final InputFieldMarshaller marshaller() {
    return new ScheduleFilterMarshaller(this);
  }
}
