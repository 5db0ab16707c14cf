package api.input;

/**
 * Holds only a reference back to the StringFilterMarshaller that created it.
 */
public final class ListFilterMarshaller {

  public final StringFilterMarshaller owner;
  
  public ListFilterMarshaller(final StringFilterMarshaller owner) {
    this.owner = owner;
  }
}
