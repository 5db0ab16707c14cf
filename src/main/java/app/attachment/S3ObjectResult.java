/*
 * Immutable model of the S3Object GraphQL fragment: a storage key, bucket and region, all
 * required, plus an optional url custom scalar. S3ObjectResultMapper builds it from a
 * ResponseReader by position in FIELDS, and the anonymous marshaller writes the same fields back
 * in the same order. equals, hashCode and toString give value semantics, and the last two are
 * cached after the first call.
 */
package app.attachment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import api.input.CustomType;

public final class S3ObjectResult implements GraphqlFragment {
    /**
     * The fourth argument of each forString is the optional flag, so only url may be absent.
     * Readers and writers index this array by position, so reordering it changes which value goes
     * where.
     */
    public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("key", "key", null, false, Collections.emptyList()), ResponseField.forString("bucket", "bucket", null, false, Collections.emptyList()), ResponseField.forString("region", "region", null, false, Collections.emptyList()), ResponseField.forCustomType("url", "url", null, true, CustomType.AWSURL, Collections.emptyList())};
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("S3Object"));
    public final String bucket;
    public volatile String cachedString;
    public final String key;
    public volatile int cachedHash;
    public volatile boolean hashCodeCalculated;
    public final String region;
    public final String typename;
    public final String url;

    /**
     * Nulls are checked in field order, so the exception names the first missing required value;
     * url alone may be null.
     */
    public S3ObjectResult(final String typename, final String key, final String bucket, final String region, final String url) {
        if (typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.typename = typename;
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        this.key = key;
        if (bucket == null) {
            throw new NullPointerException("bucket == null");
        }
        this.bucket = bucket;
        if (region == null) {
            throw new NullPointerException("region == null");
        }
        this.region = region;
        this.url = url;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(final ResponseWriter writer) {
                final ResponseField[] fields = S3ObjectResult.FIELDS;
                writer.writeString(fields[0], S3ObjectResult.this.typename);
                writer.writeString(fields[1], S3ObjectResult.this.key);
                writer.writeString(fields[2], S3ObjectResult.this.bucket);
                writer.writeString(fields[3], S3ObjectResult.this.region);
                writer.writeCustom((ResponseField.CustomTypeField) fields[4], S3ObjectResult.this.url);
            }
        };
    }

    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof S3ObjectResult) {
            final S3ObjectResult s3ObjectResult = (S3ObjectResult) obj;
            // url is compared null-safely because it is the only optional field; the others are
            // non-null by construction.
            return this.typename.equals(s3ObjectResult.typename) && this.key.equals(s3ObjectResult.key) && this.bucket.equals(s3ObjectResult.bucket) && this.region.equals(s3ObjectResult.region) && ((this.url != null) ? this.url.equals(s3ObjectResult.url) : (s3ObjectResult.url == null));
        }
        return false;
    }

    public int hashCode() {
        if (!this.hashCodeCalculated) {
            // 0xF4243 is 1000003, the same multiplier used between fields, and int overflow simply
            // wraps. With url null the last term is 0, so the result is the mix of the four
            // strings XORed with 0, which is unchanged.
            this.cachedHash = ((((this.typename.hashCode() ^ 0xF4243) * 1000003 ^ this.key.hashCode()) * 1000003 ^ this.bucket.hashCode()) * 1000003 ^ this.region.hashCode()) * 1000003 ^ ((this.url == null) ? 0 : this.url.hashCode());
            // The flag is written after cachedHash, so a thread that reads it as true also sees
            // the stored hash. Racing threads just compute the same value twice, because every
            // input is a final String.
            this.hashCodeCalculated = true;
        }
        return this.cachedHash;
    }

    public String toString() {
        if (this.cachedString == null) {
            this.cachedString = new StringBuilder("S3ObjectResult{__typename=").append(this.typename).append(", key=").append(this.key).append(", bucket=").append(this.bucket).append(", region=").append(this.region).append(", url=").append(this.url).append("").toString();
        }
        return this.cachedString;
    }

    public static final class S3ObjectResultMapper implements ResponseFieldMapper<S3ObjectResult> {
        /**
         * This method is static so SourceFragmentsReader2 can parse without an instance. The
         * custom value is cast to String, so it throws ClassCastException if the AWSURL type
         * decodes to anything else.
         */
        public static S3ObjectResult from(final ResponseReader reader) {
            final ResponseField[] fields = S3ObjectResult.FIELDS;
            final ResponseReader responseReader = (ResponseReader) reader;
            return new S3ObjectResult(responseReader.readString(fields[0]), responseReader.readString(fields[1]), responseReader.readString(fields[2]), responseReader.readString(fields[3]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[4]));
        }

        @Override
        public S3ObjectResult map(final ResponseReader reader) {
            return from(reader);
        }
    }
}
