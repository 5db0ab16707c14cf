package app.attachment;

public final class JobAttachmentsWriter implements j.p_2 {
    @Override
    public void a(final Object item, final s.b_2.c_2 writer) {
        final ItemList.Item listItem = (ItemList.Item) item;
        listItem.getClass();
        writer.a(new ItemMarshaller(listItem));
    }
}
