package app.attachment;

public final class SourceMarshaller implements j.n_2 {
   public final AttachmentResult.Source source;

   public SourceMarshaller(AttachmentResult.Source source) {
      this.source = source;
   }

   @Override
   public void a(s.b_2 writer) {
      writer.j(AttachmentResult.Source.FIELDS[0], this.source.typename);
      S3ObjectResult s3ObjectResult = this.source.fragments.s3ObjectResult;
      if(s3ObjectResult != null) {
         s3ObjectResult.a().a(writer);
      }
   }
}
