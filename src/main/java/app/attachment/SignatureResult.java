/*
 * Immutable model of the Signature GraphQL fragment: a required __typename plus an optional signer
 * name, an upload time kept as the string form of an AWSDATETIME custom scalar, and an optional
 * source object. SignatureResultMapper reads the fields by position in FIELDS and hands the nested
 * source to SourceMapper. SourceMapper's conditional read goes through SourceFragmentsReader2 into
 * an S3ObjectResult wrapped in SourceFragments. The anonymous marshaller writes the same four
 * fields back in order and hands source to SourceMarshaller2, while equals, hashCode and toString
 * give value semantics with cached results.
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

public final class SignatureResult implements GraphqlFragment {
    public static final ResponseField[] FIELDS;
    public static final List<String> POSSIBLE_TYPES;
    public final Source source;
    public volatile int cachedHash;
    public volatile String cachedString;
    public volatile boolean hashCodeCalculated;
    public final String signerName;
    public final String typename;
    public final String uploadDateTime;

    /**
     * Only __typename is required; signerName, uploadDateTime and source are accepted as null,
     * matching their optional flags in FIELDS.
     */
    public SignatureResult(final String typename, final String signerName, final String uploadDateTime, final Source source) {
        if (typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.typename = typename;
        this.signerName = signerName;
        this.uploadDateTime = uploadDateTime;
        this.source = source;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(final ResponseWriter writer) {
                final ResponseField[] fields = SignatureResult.FIELDS;
                writer.writeString(fields[0], SignatureResult.this.typename);
                writer.writeString(fields[1], SignatureResult.this.signerName);
                writer.writeCustom((ResponseField.CustomTypeField) fields[2], SignatureResult.this.uploadDateTime);
                // A null source is written as a null object rather than passed to
                // SourceMarshaller2.
                writer.writeObject(fields[3], (SignatureResult.this.source != null) ? new SourceMarshaller2(SignatureResult.this.source) : null);
            }
        };
    }

    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SignatureResult) {
            final SignatureResult signatureResult = (SignatureResult) obj;
            // Every field except __typename is compared null-safely, since only __typename is
            // guaranteed non-null.
            return this.typename.equals(signatureResult.typename) && ((this.signerName != null) ? this.signerName.equals(signatureResult.signerName) : (signatureResult.signerName == null)) && ((this.uploadDateTime != null) ? this.uploadDateTime.equals(signatureResult.uploadDateTime) : (signatureResult.uploadDateTime == null)) && ((this.source != null) ? this.source.equals(signatureResult.source) : (signatureResult.source == null));
        }
        return false;
    }

    public int hashCode() {
        if (!this.hashCodeCalculated) {
            // Each null field contributes 0. For example, with only __typename set to a string
            // whose hash is h, the result is (((h ^ 1000003) * 1000003) * 1000003) * 1000003,
            // since XOR with 0 changes nothing; int overflow wraps.
            this.cachedHash = (((this.typename.hashCode() ^ 0xF4243) * 1000003 ^ ((this.signerName == null) ? 0 : this.signerName.hashCode())) * 1000003 ^ ((this.uploadDateTime == null) ? 0 : this.uploadDateTime.hashCode())) * 1000003 ^ ((this.source == null) ? 0 : this.source.hashCode());
            // The flag is set after cachedHash, so any thread that sees true also sees the stored
            // hash.
            this.hashCodeCalculated = true;
        }
        return this.cachedHash;
    }

    public String toString() {
        // Built once; if threads race here, each builds an equal string and either may be kept.
        if (this.cachedString == null) {
            this.cachedString = "SignatureResult{__typename=" + this.typename + ", signerName=" + this.signerName + ", uploadDateTime=" + this.uploadDateTime + ", source=" + this.source + "}";
        }
        return this.cachedString;
    }

    static {
        // Index 0 is __typename, 1 is signerName, 2 is uploadDateTime as a custom type and 3 is
        // source. The mapper, the marshaller and SignatureMarshaller all rely on these positions.
        FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("signerName", "signerName", null, true, Collections.emptyList()), ResponseField.forCustomType("uploadDateTime", "uploadDateTime", null, true, CustomType.AWSDATETIME, Collections.emptyList()), ResponseField.forObject("source", "source", null, true, Collections.emptyList())};
        POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("Signature"));
    }

    public static final class SignatureResultMapper implements ResponseFieldMapper<SignatureResult> {
        /**
         * Created once per mapper and reused for every signature it maps.
         */
        public final Source.SourceMapper sourceMapper = new Source.SourceMapper();

        @Override
        public SignatureResult map(final ResponseReader reader) {
            final ResponseField[] fields = SignatureResult.FIELDS;
            final ResponseReader responseReader = (ResponseReader) reader;
            // The custom value is cast to String, so the AWSDATETIME type must decode to a String
            // or the cast throws ClassCastException.
            return new SignatureResult(responseReader.readString(fields[0]), responseReader.readString(fields[1]), (String) responseReader.readCustomType((ResponseField.CustomTypeField) fields[2]), (Source) responseReader.readObject(fields[3], new ResponseReader.ObjectReader<Source>() {
                @Override
                public Source read(final ResponseReader reader) {
                    return SignatureResultMapper.this.sourceMapper.map(reader);
                }
            }));
        }
    }

    /**
     * Wrapper for the nested source object: its own __typename plus a fragment holder whose
     * S3ObjectResult carries the fields.
     */
    public static final class Source {
        public static final ResponseField[] FIELDS;
        public final SourceFragments fragments;
        public volatile int cachedHash;
        public volatile String cachedString;
        public volatile boolean hashCodeCalculated;
        public final String typename;

        /**
         * Both arguments are required, and a null for either throws a NullPointerException that
         * names it.
         */
        public Source(final String typename, final SourceFragments fragments) {
            if (typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.typename = typename;
            if (fragments == null) {
                throw new NullPointerException("fragments == null");
            }
            this.fragments = fragments;
        }

        public boolean equals(final Object o) {
            return o == this || (o instanceof Source && this.typename.equals(((Source) o).typename) && this.fragments.equals(((Source) o).fragments));
        }

        public int hashCode() {
            if (!this.hashCodeCalculated) {
                // Uses the same scheme as the outer hashCode: seed the typename hash with 1000003,
                // multiply, then XOR in the fragment hash.
                this.cachedHash = ((this.typename.hashCode() ^ 0xF4243) * 1000003 ^ this.fragments.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.cachedHash;
        }

        public String toString() {
            if (this.cachedString == null) {
                this.cachedString = "Source{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedString;
        }

        static {
            // The fragment entry's type condition is S3Object. readConditional hands the typename
            // to SourceFragmentsReader2, which decides whether to parse.
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("S3Object"))};
        }

        public static final class SourceFragments {
            public volatile String cachedString;
            public volatile int cachedHash;
            public volatile boolean hashCodeCalculated;

            public boolean equals(final Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof SourceFragments) {
                    final SourceFragments sourceFragments = (SourceFragments) o;
                    // equals and hashCode dereference s3ObjectResult, and SourceFragmentsReader2
                    // checks for null before building this wrapper.
                    return this.s3ObjectResult.equals(sourceFragments.s3ObjectResult);
                }
                return false;
            }

            public int hashCode() {
                if (!this.hashCodeCalculated) {
                    this.cachedHash = ((this.s3ObjectResult.hashCode() ^ 0xF4243));
                    this.hashCodeCalculated = true;
                }
                return this.cachedHash;
            }

            public String toString() {
                if (this.cachedString == null) {
                    this.cachedString = "Fragments{s3ObjectResult=" + this.s3ObjectResult + "}";
                }
                return this.cachedString;
            }

            public final S3ObjectResult s3ObjectResult;

            public SourceFragments(final S3ObjectResult s3ObjectResult) {
                this.s3ObjectResult = s3ObjectResult;
            }

            public static final class SourceFragmentsMapperHolder {
                /**
                 * The reader only null-checks this instance; parsing uses the static
                 * S3ObjectResultMapper.from.
                 */
                public final S3ObjectResult.S3ObjectResultMapper s3ObjectResultMapper;

                public SourceFragmentsMapperHolder() {
                    this.s3ObjectResultMapper = new S3ObjectResult.S3ObjectResultMapper();
                }
            }
        }

        public static final class SourceMapper implements ResponseFieldMapper<Source> {
            public final SourceFragments.SourceFragmentsMapperHolder fragmentsHolder;

            public SourceMapper() {
                this.fragmentsHolder = new SourceFragments.SourceFragmentsMapperHolder();
            }

            @Override
            public Source map(final ResponseReader reader) {
                final ResponseField[] fields = Source.FIELDS;
                // The reader receives this mapper so it can reach fragmentsHolder.
                return new Source(reader.readString(fields[0]), (SourceFragments) reader.readConditional(fields[1], new SourceFragmentsReader2(this)));
            }
        }
    }
}
