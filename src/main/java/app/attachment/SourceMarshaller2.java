package app.attachment;

public final class SourceMarshaller2 implements j.n_2 {
    public final SignatureResult.Source source;

    @Override
    public void a(final s.b_2 writer) {
        final j.l_2[] fields = SignatureResult.Source.FIELDS;
        writer.j(fields[0], this.source.typename);
        this.source.fragments.getClass();
        final S3ObjectResult s3ObjectResult = this.source.fragments.s3ObjectResult;
        // The fragment's own fields are written inline into the same object.
        if (s3ObjectResult != null) {
            final j.l_2[] s3ObjectFields = S3ObjectResult.FIELDS;
            writer.j(s3ObjectFields[0], s3ObjectResult.typename);
            writer.j(s3ObjectFields[1], s3ObjectResult.key);
            writer.j(s3ObjectFields[2], s3ObjectResult.bucket);
            writer.j(s3ObjectFields[3], s3ObjectResult.region);
            writer.f((j.l_2.c_2) s3ObjectFields[4], s3ObjectResult.url);
        }
    }

    public SourceMarshaller2(final SignatureResult.Source source) {
        this.source = source;
    }
}
