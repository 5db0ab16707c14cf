/*
 * Writes each list element as a string item; JobInfoResultMarshaller uses it for orderNumbers.
 */
package app.attachment;

import com.apollographql.apollo.api.ResponseWriter;


public final class StringListWriter implements ResponseWriter.ListWriter {
    @Override
    public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
        listItemWriter.writeString(value);
    }
}
