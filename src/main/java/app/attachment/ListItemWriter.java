/*
 * Writes each element of a list of JobAttachmentsResult.Image objects by casting it and delegating
 * to ImageMarshaller; an element of any other type fails the cast.
 */
package app.attachment;


import com.apollographql.apollo.api.ResponseWriter;

public final class ListItemWriter implements ResponseWriter.ListWriter {
   @Override
   public void write(Object listItem, ResponseWriter.ListItemWriter listItemWriter) {
      JobAttachmentsResult.Image item = (JobAttachmentsResult.Image)listItem;
      listItemWriter.writeObject(new ImageMarshaller(item));
   }
}
