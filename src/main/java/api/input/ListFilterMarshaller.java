/*
 * Writes the strings of a string filter's in operator, reaching the list through the
 * StringFilterMarshaller that created it.
 */
package api.input;

import com.apollographql.apollo.api.InputFieldWriter;
import java.io.IOException;

public final class ListFilterMarshaller implements InputFieldWriter.ListWriter {

  public final StringFilterMarshaller owner;
  
  public ListFilterMarshaller(final StringFilterMarshaller owner) {
    this.owner = owner;
  }

  /**
   * Writes each value of the owning filter's in list.
   */
  @Override
  public final void write(final InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
    // This writer is built only for a non-null list, so the loop needs no null check; an empty
    // list writes zero items.
    for (String value : owner.owner.in.value) {
      listItemWriter.writeString(value);
    }
  }
}
