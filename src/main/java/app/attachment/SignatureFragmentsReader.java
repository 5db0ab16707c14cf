package app.attachment;

public final class SignatureFragmentsReader implements j.o_2.a_2<JobAttachmentsResult.Signature.SignatureFragments> {
    public final JobAttachmentsResult.Signature.SignatureMapper signatureFragmentsMapper;

    public SignatureFragmentsReader(final JobAttachmentsResult.Signature.SignatureMapper signatureFragmentsMapper) {
        this.signatureFragmentsMapper = signatureFragmentsMapper;
    }

    @Override
    public JobAttachmentsResult.Signature.SignatureFragments a(final j.o_2 reader, final String __typename) {
        final JobAttachmentsResult.Signature.SignatureFragments.SignatureFragmentsMapperHolder fragmentsHolder = this.signatureFragmentsMapper.fragmentsHolder;
        fragmentsHolder.getClass();
        SignatureResult signatureResult = null;
        // The fragment is only read when the object's type matches it.
        if (SignatureResult.POSSIBLE_TYPES.contains(__typename)) {
            signatureResult = fragmentsHolder.signatureResultMapper.a(reader);
        }
        ja.k_2.c(signatureResult, "signatureResult == null");
        return new JobAttachmentsResult.Signature.SignatureFragments(signatureResult);
    }
}
