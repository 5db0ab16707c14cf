/*
 * Immutable model of the JobAttachments GraphQL fragment: a required __typename, an optional
 * Signature and an optional list of Image objects. JobAttachmentsResultMapper reads a response by
 * position in FIELDS, passing the signature to SignatureMapper and each list entry to ImageMapper.
 * Both nested mappers use a conditional read whose reader checks the typename and fills a fragment
 * wrapper holding a SignatureResult or an AttachmentResult. Writing goes the other way through the
 * anonymous marshaller, SignatureMarshaller and a list writer. equals, hashCode and toString give
 * value semantics, and the hash and string are cached in volatile fields after first use.
 */
package app.attachment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class JobAttachmentsResult implements GraphqlFragment {
    public static final ResponseField[] FIELDS;
    public static final List<String> POSSIBLE_TYPES;
    public final List<Image> images;
    /**
     * cachedHash is only meaningful once hashCodeCalculated is true.
     */
    public volatile int cachedHash;
    public volatile String cachedString;
    public volatile boolean hashCodeCalculated;
    public final Signature signature;
    public final String typename;

    /**
     * Only typename is checked; signature and images may be null, matching their optional flags in
     * FIELDS.
     */
    public JobAttachmentsResult(final String typename, final Signature signature, final List<Image> images) {
        if (typename == null) {
            throw new NullPointerException("__typename == null");
        }
        this.typename = typename;
        this.signature = signature;
        this.images = images;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(final ResponseWriter writer) {
                final ResponseField[] fields = JobAttachmentsResult.FIELDS;
                // The writes follow FIELDS order, the same positions the mapper reads.
                writer.writeString(fields[0], JobAttachmentsResult.this.typename);
                // A null signature is written as a null object rather than handed to
                // SignatureMarshaller.
                writer.writeObject(fields[1], (JobAttachmentsResult.this.signature != null) ? new SignatureMarshaller(JobAttachmentsResult.this.signature) : null);
                writer.writeList(fields[2], JobAttachmentsResult.this.images, new ListItemWriter());
            }
        };
    }

    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof JobAttachmentsResult) {
            final JobAttachmentsResult jobAttachmentsResult = (JobAttachmentsResult) o;
            // typename is compared directly because the constructor forbids null; the other two
            // fields are compared null-safely.
            return this.typename.equals(jobAttachmentsResult.typename) && ((this.signature != null) ? this.signature.equals(jobAttachmentsResult.signature) : (jobAttachmentsResult.signature == null)) && ((this.images != null) ? this.images.equals(jobAttachmentsResult.images) : (jobAttachmentsResult.images == null));
        }
        return false;
    }

    public int hashCode() {
        if (!this.hashCodeCalculated) {
            // 0xF4243 equals 1000003, so the seed and the multiplier are the same number. With
            // signature and images both null, a typename hash h gives ((h ^ 1000003) * 1000003) *
            // 1000003, since XOR with 0 leaves the value unchanged; int overflow wraps.
            this.cachedHash = (((this.typename.hashCode() ^ 0xF4243) * 1000003 ^ ((this.signature == null) ? 0 : this.signature.hashCode())) * 1000003 ^ ((this.images == null) ? 0 : this.images.hashCode()));
            // The flag is written after cachedHash, and both are volatile, so a thread that reads
            // true also sees the stored hash.
            this.hashCodeCalculated = true;
        }
        return this.cachedHash;
    }

    public String toString() {
        if (this.cachedString == null) {
            // Built once and reused; if threads race here, each may build the string and the last
            // write is kept.
            this.cachedString = "JobAttachmentsResult{__typename=" + this.typename + ", signature=" + this.signature + ", images=" + this.images + "}";
        }
        return this.cachedString;
    }

    static {
        // Positions matter: 0 is __typename (required), 1 is signature (optional object) and 2 is
        // images (optional list), and the mapper and marshaller index them by number.
        FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("signature", "signature", null, true, Collections.emptyList()), ResponseField.forList("images", "images", null, true, Collections.emptyList())};
        // The only typename this fragment applies to.
        POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("JobAttachments"));
    }

    /**
     * One mapper instance owns one SignatureMapper and one ImageMapper and reuses them for every
     * object it maps, including every entry of the images list.
     */
    public static final class JobAttachmentsResultMapper implements ResponseFieldMapper<JobAttachmentsResult> {
        public final Image.ImageMapper imageMapper;
        public final Signature.SignatureMapper signatureMapper;

        public JobAttachmentsResultMapper() {
            this.signatureMapper = new Signature.SignatureMapper();
            this.imageMapper = new Image.ImageMapper();
        }

        @Override
        public JobAttachmentsResult map(final ResponseReader reader) {
            final ResponseField[] fields = JobAttachmentsResult.FIELDS;
            final ResponseReader responseReader = (ResponseReader) reader;
            // Java evaluates the constructor arguments left to right, so the fields are read in
            // FIELDS order: __typename, signature, images.
            return new JobAttachmentsResult(responseReader.readString(fields[0]), (Signature) responseReader.readObject(fields[1], new ResponseReader.ObjectReader<Signature>() {
                @Override
                public Signature read(final ResponseReader reader) {
                    return JobAttachmentsResultMapper.this.signatureMapper.map(reader);
                }
            }), responseReader.readList(fields[2], new ResponseReader.ListReader<Image>() {
                @Override
                public Image read(final ResponseReader.ListItemReader listItemReader) {
                    // Each list entry is read as a nested Image object.
                    return (Image) listItemReader.readObject(new ResponseReader.ObjectReader<Image>() {
                        @Override
                        public Image read(final ResponseReader reader) {
                            // The same ImageMapper, and so the same AttachmentResultMapper, serves
                            // every entry of the list.
                            return JobAttachmentsResultMapper.this.imageMapper.map(reader);
                        }
                    });
                }
            }));
        }
    }

    /**
     * Wrapper for the nested signature object: its own __typename plus a fragment holder that
     * carries the SignatureResult fields.
     */
    public static final class Signature {
        public static final ResponseField[] FIELDS;
        public final SignatureFragments fragments;
        public volatile int cachedHash;
        public volatile String cachedString;
        public volatile boolean hashCodeCalculated;
        public final String typename;

        /**
         * Both arguments are required, and a null for either throws a NullPointerException that
         * names it.
         */
        public Signature(final String typename, final SignatureFragments fragments) {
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
            // Both fields are non-null by construction, so they are compared without null checks.
            return o == this || (o instanceof Signature && this.typename.equals(((Signature) o).typename) && this.fragments.equals(((Signature) o).fragments));
        }

        public int hashCode() {
            if (!this.hashCodeCalculated) {
                // Uses the same seed-and-multiply scheme as the outer hashCode, over typename and
                // the fragment wrapper.
                this.cachedHash = ((this.typename.hashCode() ^ 0xF4243) * 1000003 ^ this.fragments.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.cachedHash;
        }

        public String toString() {
            if (this.cachedString == null) {
                this.cachedString = "Signature{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedString;
        }

        static {
            // Entry 1 is a fragment entry with type condition Signature. readConditional passes
            // the typename to SignatureFragmentsReader, which parses only when it matches
            // SignatureResult.POSSIBLE_TYPES.
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("Signature"))};
        }

        /**
         * Holds the SignatureResult parsed by the conditional read. equals and hashCode
         * dereference it, and SignatureFragmentsReader checks for null before building this
         * wrapper.
         */
        public static final class SignatureFragments {
            public volatile String cachedString;
            public volatile int cachedHash;
            public volatile boolean hashCodeCalculated;

            public boolean equals(final Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof SignatureFragments) {
                    final SignatureFragments signatureFragments = (SignatureFragments) o;
                    return this.signatureResult.equals(signatureFragments.signatureResult);
                }
                return false;
            }

            public int hashCode() {
                if (!this.hashCodeCalculated) {
                    // The single field's hash is mixed with the 1000003 seed only, with no
                    // multiply step.
                    this.cachedHash = ((this.signatureResult.hashCode() ^ 0xF4243));
                    this.hashCodeCalculated = true;
                }
                return this.cachedHash;
            }

            public String toString() {
                if (this.cachedString == null) {
                    this.cachedString = "Fragments{signatureResult=" + this.signatureResult + "}";
                }
                return this.cachedString;
            }

            public final SignatureResult signatureResult;

            public SignatureFragments(final SignatureResult signatureResult) {
                this.signatureResult = signatureResult;
            }

            /**
             * Keeps one SignatureResultMapper so that repeated conditional reads reuse it.
             */
            public static final class SignatureFragmentsMapperHolder {
                public final SignatureResult.SignatureResultMapper signatureResultMapper;

                public SignatureFragmentsMapperHolder() {
                    this.signatureResultMapper = new SignatureResult.SignatureResultMapper();
                }
            }
        }

        public static final class SignatureMapper implements ResponseFieldMapper<Signature> {
            public final SignatureFragments.SignatureFragmentsMapperHolder fragmentsHolder;

            public SignatureMapper() {
                this.fragmentsHolder = new SignatureFragments.SignatureFragmentsMapperHolder();
            }

            @Override
            public Signature map(final ResponseReader reader) {
                final ResponseField[] fields = Signature.FIELDS;
                // The new SignatureFragmentsReader is given this mapper so it can reach
                // fragmentsHolder.
                return new Signature(reader.readString(fields[0]), (SignatureFragments) reader.readConditional(fields[1], new SignatureFragmentsReader(this)));
            }
        }
    }

    /**
     * Wrapper for each entry of the images list: its own __typename plus a fragment holder that
     * carries the AttachmentResult fields.
     */
    public static final class Image {
        public static final ResponseField[] FIELDS;
        public final ImageFragments fragments;
        public volatile int cachedHash;
        public volatile String cachedString;
        public volatile boolean hashCodeCalculated;
        public final String typename;

        /**
         * Both arguments are required, and a null for either throws a NullPointerException that
         * names it.
         */
        public Image(final String typename, final ImageFragments fragments) {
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
            // Both fields are non-null by construction, so no null checks are needed.
            return o == this || (o instanceof Image && this.typename.equals(((Image) o).typename) && this.fragments.equals(((Image) o).fragments));
        }

        public int hashCode() {
            if (!this.hashCodeCalculated) {
                // Uses the same scheme as the outer hashCode, over typename and the fragment
                // wrapper.
                this.cachedHash = ((this.typename.hashCode() ^ 0xF4243) * 1000003 ^ this.fragments.hashCode());
                this.hashCodeCalculated = true;
            }
            return this.cachedHash;
        }

        public String toString() {
            if (this.cachedString == null) {
                this.cachedString = "Image{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedString;
        }

        static {
            // Entry 1 is a fragment entry with type condition Attachment. readConditional passes
            // the typename to ImageFragmentsReader, which parses only when it matches
            // AttachmentResult.POSSIBLE_TYPES.
            FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("Attachment"))};
        }

        /**
         * Holds the AttachmentResult parsed by the conditional read. equals and hashCode
         * dereference it, and ImageFragmentsReader checks for null before building this wrapper.
         */
        public static final class ImageFragments {
            public volatile String cachedString;
            public volatile int cachedHash;
            public volatile boolean hashCodeCalculated;

            public boolean equals(final Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof ImageFragments) {
                    final ImageFragments imageFragments = (ImageFragments) o;
                    return this.attachmentResult.equals(imageFragments.attachmentResult);
                }
                return false;
            }

            public int hashCode() {
                if (!this.hashCodeCalculated) {
                    // The single field's hash is mixed with the 1000003 seed only.
                    this.cachedHash = ((this.attachmentResult.hashCode() ^ 0xF4243));
                    this.hashCodeCalculated = true;
                }
                return this.cachedHash;
            }

            public String toString() {
                if (this.cachedString == null) {
                    this.cachedString = "Fragments{attachmentResult=" + this.attachmentResult + "}";
                }
                return this.cachedString;
            }

            public final AttachmentResult attachmentResult;

            public ImageFragments(final AttachmentResult attachmentResult) {
                this.attachmentResult = attachmentResult;
            }

            /**
             * Keeps one AttachmentResultMapper for every image mapped through the owning
             * ImageMapper.
             */
            public static final class ImageFragmentsMapperHolder {
                public final AttachmentResult.AttachmentResultMapper attachmentResultMapper;

                public ImageFragmentsMapperHolder() {
                    this.attachmentResultMapper = new AttachmentResult.AttachmentResultMapper();
                }
            }
        }

        public static final class ImageMapper implements ResponseFieldMapper<Image> {
            public final ImageFragments.ImageFragmentsMapperHolder fragmentsHolder;

            public ImageMapper() {
                this.fragmentsHolder = new ImageFragments.ImageFragmentsMapperHolder();
            }

            @Override
            public Image map(final ResponseReader reader) {
                final ResponseField[] fields = Image.FIELDS;
                // ImageFragmentsReader gets this mapper so it can use its fragmentsHolder; a new
                // reader is created for each image.
                return new Image(reader.readString(fields[0]), (ImageFragments) reader.readConditional(fields[1], new ImageFragmentsReader(this)));
            }
        }
    }
}
