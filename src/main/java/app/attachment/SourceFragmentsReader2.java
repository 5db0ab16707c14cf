package app.attachment;

public final class SourceFragmentsReader2 implements j.o_2.a_2<SignatureResult.Source.SourceFragments> {
    public final SignatureResult.Source.SourceMapper sourceFragmentsMapper;

    public SourceFragmentsReader2(final SignatureResult.Source.SourceMapper sourceFragmentsMapper) {
        this.sourceFragmentsMapper = sourceFragmentsMapper;
    }

    @Override
    public SignatureResult.Source.SourceFragments a(final j.o_2 reader, final String __typename) {
        final SignatureResult.Source.SourceFragments.SourceFragmentsMapperHolder fragmentsHolder = this.sourceFragmentsMapper.fragmentsHolder;
        fragmentsHolder.getClass();
        S3ObjectResult s3ObjectResult = null;
        // The fragment is only read when the object's type matches it.
        if (S3ObjectResult.POSSIBLE_TYPES.contains(__typename)) {
            fragmentsHolder.s3ObjectResultMapper.getClass();
            s3ObjectResult = S3ObjectResult.S3ObjectResultMapper.map(reader);
        }
        ja.k_2.c(s3ObjectResult, "s3ObjectResult == null");
        return new SignatureResult.Source.SourceFragments(s3ObjectResult);
    }
}
