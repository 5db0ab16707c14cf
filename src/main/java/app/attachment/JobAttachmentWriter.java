package app.attachment;

import api.ListWriter;
import output.RecordWriter;

public final class JobAttachmentWriter implements ListWriter {
    @Override
    public void write(Object value, RecordWriter.ListItemWriter listItemWriter) {
        JobResult.StatusHistory statusHistory = (JobResult.StatusHistory) value;
        statusHistory.getClass();
        listItemWriter.writeObject(new StatusHistoryMarshaller(statusHistory));
    }
}
