package api.input;

import j.d_2;
import j.e;
import java.io.IOException;

public final class ScheduleFilterMarshaller implements d_2 {
  
  public final ScheduleFilterInput owner;
  
  public ScheduleFilterMarshaller(final ScheduleFilterInput owner) {
    this.owner = owner;
  }
  
  /**
   * Each field has three cases. An unset flag writes nothing, a set flag with a null value writes
   * the key with null, and otherwise a nested marshaller is written.
   */
  @Override
  public final void a(final e writer) throws IOException {
    // The same block repeats for all eleven fields. A field added to ScheduleFilterInput needs a
    // matching block here, or it is never written.
    if (owner.address.b) {
      final StringFilterInput $address = owner.address.a;
      writer.c("address", $address != null ? new StringFilterMarshaller($address) : null);
    }
    if (owner.assetId.b) {
      final StringFilterInput $assetId = owner.assetId.a;
      writer.c("assetId", $assetId != null ? new StringFilterMarshaller($assetId) : null);
    }
    if (owner.personId.b) {
      final StringFilterInput $personId = owner.personId.a;
      writer.c("personId", $personId != null ? new StringFilterMarshaller($personId) : null);
    }
    if (owner.groupPath.b) {
      final StringFilterInput $groupPath = owner.groupPath.a;
      writer.c("groupPath", $groupPath != null ? new StringFilterMarshaller($groupPath) : null);
    }
    if (owner.assetGroupPath.b) {
      final StringFilterInput $assetGroupPath = owner.assetGroupPath.a;
      writer.c("assetGroupPath", $assetGroupPath != null ? new StringFilterMarshaller($assetGroupPath) : null);
    }
    if (owner.personGroupPath.b) {
      final StringFilterInput $personGroupPath = owner.personGroupPath.a;
      writer.c("personGroupPath", $personGroupPath != null ? new StringFilterMarshaller($personGroupPath) : null);
    }
    // id is the only field wrapped in a PlaceholderMarshaller rather than a
    // StringFilterMarshaller.
    if (owner.id.b) {
      final PlaceholderInput $id = owner.id.a;
      writer.c("id", $id != null ? new PlaceholderMarshaller($id) : null);
    }
    if (owner.title.b) {
      final StringFilterInput $title = owner.title.a;
      writer.c("title", $title != null ? new StringFilterMarshaller($title) : null);
    }
    if (owner.customerName.b) {
      final StringFilterInput $customerName = owner.customerName.a;
      writer.c("customerName", $customerName != null ? new StringFilterMarshaller($customerName) : null);
    }
    if (owner.dateStart.b) {
      final StringFilterInput $dateStart = owner.dateStart.a;
      writer.c("dateStart", $dateStart != null ? new StringFilterMarshaller($dateStart) : null);
    }
    if (owner.scheduledStart.b) {
      final StringFilterInput $scheduledStart = owner.scheduledStart.a;
      writer.c("scheduledStart", $scheduledStart != null ? new StringFilterMarshaller($scheduledStart) : null);
    }
  }
}
