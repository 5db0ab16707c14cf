package api.input;

import j.c_2;
import j.d_2;
import j.f_2;

/**
 * Every field is optional: the marshaller writes a key only when that field's b flag is set. All
 * filters are StringFilterInput except id, which uses PlaceholderInput.
 */
public final class ScheduleFilterInput implements f_2 {
  
  public final c_2<StringFilterInput> address;
  public final c_2<StringFilterInput> assetId;
  public final c_2<StringFilterInput> personId;
  public final c_2<StringFilterInput> groupPath;
  public final c_2<StringFilterInput> assetGroupPath;
  public final c_2<StringFilterInput> personGroupPath;
  public final c_2<PlaceholderInput> id;
  public final c_2<StringFilterInput> title;
  public final c_2<StringFilterInput> customerName;
  public final c_2<StringFilterInput> dateStart;
  public final c_2<StringFilterInput> scheduledStart;
  
  /**
   * Each argument must be non-null, since the marshaller reads its b flag without a check.
   */
  public ScheduleFilterInput(
      final c_2<StringFilterInput> address,
      final c_2<StringFilterInput> assetId,
      final c_2<StringFilterInput> personId,
      final c_2<StringFilterInput> groupPath,
      final c_2<StringFilterInput> assetGroupPath,
      final c_2<StringFilterInput> personGroupPath,
      final c_2<PlaceholderInput> id,
      final c_2<StringFilterInput> title,
      final c_2<StringFilterInput> customerName,
      final c_2<StringFilterInput> dateStart,
      final c_2<StringFilterInput> scheduledStart) {
    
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
  public final d_2 a() {
    return new ScheduleFilterMarshaller(this);
  }
}
