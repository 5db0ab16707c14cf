/*
 * Writes a Signature back through a ResponseWriter. Its __typename goes first, then the
 * SignatureResult fragment's fields go inline into the same object in SignatureResult.FIELDS
 * order, with the nested source handed to SourceMarshaller2.
 */
package app.attachment;

import com.apollographql.apollo.api.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseWriter;

public final class SignatureMarshaller implements ResponseFieldMarshaller {
    public final JobAttachmentsResult.Signature signature;

    public SignatureMarshaller(final JobAttachmentsResult.Signature signature) {
        this.signature = signature;
    }

    @Override
    public void marshal(final ResponseWriter writer) {
        final ResponseField[] fields = JobAttachmentsResult.Signature.FIELDS;
        writer.writeString(fields[0], this.signature.typename);
        // Forces a NullPointerException up front if the fragment wrapper is null.
        this.signature.fragments.getClass();
        final SignatureResult signatureResult = this.signature.fragments.signatureResult;
        // The fragment's own fields are written inline into the same object.
        if (signatureResult != null) {
            // Indices 0 to 3 are __typename, signerName, uploadDateTime and source; reordering
            // SignatureResult.FIELDS changes what each write targets.
            final ResponseField[] signatureFields = SignatureResult.FIELDS;
            writer.writeString(signatureFields[0], signatureResult.typename);
            writer.writeString(signatureFields[1], signatureResult.signerName);
            writer.writeCustom((ResponseField.CustomTypeField) signatureFields[2], signatureResult.uploadDateTime);
            // A null source is written as a null object.
            writer.writeObject(signatureFields[3], (signatureResult.source != null) ? new SourceMarshaller2(signatureResult.source) : null);
        }
    }
}
