package app.attachment;

public final class SignatureMarshaller implements j.n_2 {
    public final JobAttachmentsResult.Signature signature;

    public SignatureMarshaller(final JobAttachmentsResult.Signature signature) {
        this.signature = signature;
    }

    @Override
    public void a(final s.b_2 writer) {
        final j.l_2[] fields = JobAttachmentsResult.Signature.FIELDS;
        writer.j(fields[0], this.signature.typename);
        this.signature.fragments.getClass();
        final SignatureResult signatureResult = this.signature.fragments.signatureResult;
        // The fragment's own fields are written inline into the same object.
        if (signatureResult != null) {
            final j.l_2[] signatureFields = SignatureResult.FIELDS;
            writer.j(signatureFields[0], signatureResult.typename);
            writer.j(signatureFields[1], signatureResult.signerName);
            writer.f((j.l_2.c_2) signatureFields[2], signatureResult.uploadDateTime);
            writer.i(signatureFields[3], (signatureResult.source != null) ? new SourceMarshaller2(signatureResult.source) : null);
        }
    }
}
