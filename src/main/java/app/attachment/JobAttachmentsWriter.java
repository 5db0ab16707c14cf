/*
 * Writes each list element as a nested object, casting it to JobConnectionResult.Item and handing
 * it to an ItemMarshaller.
 */
package app.attachment;


import com.apollographql.apollo.api.ResponseWriter;

public final class JobAttachmentsWriter implements ResponseWriter.ListWriter {
    @Override
    public void write(final Object item, final ResponseWriter.ListItemWriter writer) {
        final JobConnectionResult.Item listItem = (JobConnectionResult.Item) item;
        listItem.getClass();
        writer.writeObject(new ItemMarshaller(listItem));
    }
}
