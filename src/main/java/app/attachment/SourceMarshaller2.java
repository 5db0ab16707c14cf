/*
 * Writes a signature's Source back through a ResponseWriter. Its __typename goes first, then every
 * S3ObjectResult field goes inline into the same object in S3ObjectResult.FIELDS order.
 */
package app.attachment;

import com.apollographql.apollo.api.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseWriter;

public final class SourceMarshaller2 implements ResponseFieldMarshaller {
    public final SignatureResult.Source source;

    @Override
    public void marshal(final ResponseWriter writer) {
        final ResponseField[] fields = SignatureResult.Source.FIELDS;
        writer.writeString(fields[0], this.source.typename);
        // Fails fast with NullPointerException if the fragment wrapper is null, which the Source
        // constructor already rules out.
        this.source.fragments.getClass();
        final S3ObjectResult s3ObjectResult = this.source.fragments.s3ObjectResult;
        // The fragment's own fields are written inline into the same object.
        if (s3ObjectResult != null) {
            // Positions 0 to 4 are __typename, key, bucket, region and the url custom scalar; the
            // order must match S3ObjectResult.FIELDS.
            final ResponseField[] s3ObjectFields = S3ObjectResult.FIELDS;
            writer.writeString(s3ObjectFields[0], s3ObjectResult.typename);
            writer.writeString(s3ObjectFields[1], s3ObjectResult.key);
            writer.writeString(s3ObjectFields[2], s3ObjectResult.bucket);
            writer.writeString(s3ObjectFields[3], s3ObjectResult.region);
            writer.writeCustom((ResponseField.CustomTypeField) s3ObjectFields[4], s3ObjectResult.url);
        }
    }

    public SourceMarshaller2(final SignatureResult.Source source) {
        this.source = source;
    }
}
