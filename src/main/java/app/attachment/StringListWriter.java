package app.attachment;

import api.ListWriter;
import output.RecordWriter;

public final class StringListWriter implements ListWriter {
    @Override
    public void write(Object value, RecordWriter.ListItemWriter listItemWriter) {
        listItemWriter.value = value;
    }
}
