package app.attachment;

public final class ThumbnailSourceMarshaller implements j.n_2 {
   public final AttachmentResult.ThumbnailSource thumbnailSource;

   public ThumbnailSourceMarshaller(AttachmentResult.ThumbnailSource thumbnailSource) {
      this.thumbnailSource = thumbnailSource;
   }

   @Override
   public void a(s.b_2 writer) {
      writer.j(AttachmentResult.ThumbnailSource.FIELDS[0], this.thumbnailSource.typename);
      S3ObjectResult s3ObjectResult = this.thumbnailSource.fragments.s3ObjectResult;
      if(s3ObjectResult != null) {
         s3ObjectResult.a().a(writer);
      }
   }
}
