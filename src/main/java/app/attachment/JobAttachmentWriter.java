/*
 * Writes each list element by casting it to JobResult.StatusHistory and handing it to a
 * JobStatusHistoryMarshaller as an object item; an element of any other type throws
 * ClassCastException.
 */
package app.attachment;

import com.apollographql.apollo.api.ResponseWriter;


public final class JobAttachmentWriter implements ResponseWriter.ListWriter {
    @Override
    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
        JobResult.StatusHistory statusHistory = (JobResult.StatusHistory) value;
        statusHistory.getClass();
        listItemWriter.writeObject(new JobStatusHistoryMarshaller(statusHistory));
    }
}
