package app.attachment;

public final class SourceFragmentsReader implements j.o_2.a_2<AttachmentResult.Source.Fragments> {
   public final AttachmentResult.Source.Mapper mapper;

   public SourceFragmentsReader(AttachmentResult.Source.Mapper mapper) {
      this.mapper = mapper;
   }

   @Override
   public AttachmentResult.Source.Fragments a(j.o_2 reader, String conditionalType) {
      S3ObjectResult s3ObjectResult;
      // The fragment is only read when the response type is one it applies to
      if(S3ObjectResult.POSSIBLE_TYPES.contains(conditionalType)) {
         s3ObjectResult = S3ObjectResult.S3ObjectResultMapper.map(reader);
      } else {
         s3ObjectResult = null;
      }
      ja.k_2.c(s3ObjectResult, "s3ObjectResult == null");
      return new AttachmentResult.Source.Fragments(s3ObjectResult);
   }
}
