package app.attachment;

public final class ListItemWriter implements j.p_2 {
   @Override
   public void a(Object listItem, s.b_2.c_2 listItemWriter) {
      ImagesResult.Image item = (ImagesResult.Image)listItem;
      listItemWriter.a(new ImageMarshaller(item));
   }
}
