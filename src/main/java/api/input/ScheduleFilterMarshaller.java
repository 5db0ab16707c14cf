/*
 * Turns a ScheduleFilterInput into the nested input object sent with the query. For each of the
 * eleven fields it checks whether a value was supplied, and only then writes it under the field's
 * name. The child object comes from a StringFilterMarshaller, or from a PlaceholderMarshaller for
 * id. Fields are written in declaration order, and absent fields leave no key at all.
 */
package api.input;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import java.io.IOException;

public final class ScheduleFilterMarshaller implements InputFieldMarshaller {
  
  public final ScheduleFilterInput owner;
  
  public ScheduleFilterMarshaller(final ScheduleFilterInput owner) {
    this.owner = owner;
  }
  
  @Override
  public final void marshal(final InputFieldWriter writer) throws IOException {
    // Every field follows this pattern. A defined null value writes the key with a null
    // marshaller. A defined filter is nested, so an address filter with only eq set becomes an
    // address object holding just eq.
    if (owner.address.defined) {
      // The value is read once into a local, so the null check and the marshaller use the same
      // value.
      final StringFilterInput $address = owner.address.value;
      writer.writeObject("address", $address != null ? new StringFilterMarshaller($address) : null);
    }
    if (owner.assetId.defined) {
      final StringFilterInput $assetId = owner.assetId.value;
      writer.writeObject("assetId", $assetId != null ? new StringFilterMarshaller($assetId) : null);
    }
    if (owner.personId.defined) {
      final StringFilterInput $personId = owner.personId.value;
      writer.writeObject("personId", $personId != null ? new StringFilterMarshaller($personId) : null);
    }
    if (owner.groupPath.defined) {
      final StringFilterInput $groupPath = owner.groupPath.value;
      writer.writeObject("groupPath", $groupPath != null ? new StringFilterMarshaller($groupPath) : null);
    }
    if (owner.assetGroupPath.defined) {
      final StringFilterInput $assetGroupPath = owner.assetGroupPath.value;
      writer.writeObject("assetGroupPath", $assetGroupPath != null ? new StringFilterMarshaller($assetGroupPath) : null);
    }
    if (owner.personGroupPath.defined) {
      final StringFilterInput $personGroupPath = owner.personGroupPath.value;
      writer.writeObject("personGroupPath", $personGroupPath != null ? new StringFilterMarshaller($personGroupPath) : null);
    }
    // id is the only field nested through PlaceholderMarshaller instead of StringFilterMarshaller.
    if (owner.id.defined) {
      final PlaceholderInput $id = owner.id.value;
      writer.writeObject("id", $id != null ? new PlaceholderMarshaller($id) : null);
    }
    if (owner.title.defined) {
      final StringFilterInput $title = owner.title.value;
      writer.writeObject("title", $title != null ? new StringFilterMarshaller($title) : null);
    }
    if (owner.customerName.defined) {
      final StringFilterInput $customerName = owner.customerName.value;
      writer.writeObject("customerName", $customerName != null ? new StringFilterMarshaller($customerName) : null);
    }
    if (owner.dateStart.defined) {
      final StringFilterInput $dateStart = owner.dateStart.value;
      writer.writeObject("dateStart", $dateStart != null ? new StringFilterMarshaller($dateStart) : null);
    }
    if (owner.scheduledStart.defined) {
      final StringFilterInput $scheduledStart = owner.scheduledStart.value;
      writer.writeObject("scheduledStart", $scheduledStart != null ? new StringFilterMarshaller($scheduledStart) : null);
    }
  }
}
