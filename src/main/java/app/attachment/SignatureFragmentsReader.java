/*
 * Fills a Signature's fragment wrapper during a conditional read. When the object's __typename is
 * a type SignatureResult accepts, it maps the fields through the SignatureResultMapper held by the
 * owning SignatureMapper.
 */
package app.attachment;


import com.apollographql.apollo.api.internal.Utils;

import com.apollographql.apollo.api.ResponseReader;

public final class SignatureFragmentsReader implements ResponseReader.ConditionalTypeReader<JobAttachmentsResult.Signature.SignatureFragments> {
    public final JobAttachmentsResult.Signature.SignatureMapper signatureFragmentsMapper;

    public SignatureFragmentsReader(final JobAttachmentsResult.Signature.SignatureMapper signatureFragmentsMapper) {
        this.signatureFragmentsMapper = signatureFragmentsMapper;
    }

    @Override
    public JobAttachmentsResult.Signature.SignatureFragments read(final String __typename, final ResponseReader reader) {
        final JobAttachmentsResult.Signature.SignatureFragments.SignatureFragmentsMapperHolder fragmentsHolder = this.signatureFragmentsMapper.fragmentsHolder;
        // getClass() serves only as a null guard on the holder.
        fragmentsHolder.getClass();
        SignatureResult signatureResult = null;
        // The fragment is only read when the object's type matches it.
        if (SignatureResult.POSSIBLE_TYPES.contains(__typename)) {
            signatureResult = fragmentsHolder.signatureResultMapper.map(reader);
        }
        // For example, a typename of "Image" is absent from SignatureResult.POSSIBLE_TYPES, which
        // leaves the value null, so this check throws.
        Utils.checkNotNull(signatureResult, "signatureResult == null");
        return new JobAttachmentsResult.Signature.SignatureFragments(signatureResult);
    }
}
