package app.attachment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import type.CustomType;

public final class SignatureResult implements j.b_2 {
    public static final j.l_2[] FIELDS;
    public static final List<String> POSSIBLE_TYPES;
    public final Source source;
    public volatile int cachedHash;
    public volatile String cachedString;
    public volatile boolean hashCodeCalculated;
    public final String signerName;
    public final String typename;
    public final String uploadDateTime;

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
    public j.n_2 a() {
        return new j.n_2() {
            @Override
            public void a(final s.b_2 writer) {
                final j.l_2[] fields = SignatureResult.FIELDS;
                writer.j(fields[0], SignatureResult.this.typename);
                writer.j(fields[1], SignatureResult.this.signerName);
                writer.f((j.l_2.c_2) fields[2], SignatureResult.this.uploadDateTime);
                writer.i(fields[3], (SignatureResult.this.source != null) ? new SourceMarshaller2(SignatureResult.this.source) : null);
            }
        };
    }

    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SignatureResult) {
            final SignatureResult signatureResult = (SignatureResult) obj;
            return this.typename.equals(signatureResult.typename) && ((this.signerName != null) ? this.signerName.equals(signatureResult.signerName) : (signatureResult.signerName == null)) && ((this.uploadDateTime != null) ? this.uploadDateTime.equals(signatureResult.uploadDateTime) : (signatureResult.uploadDateTime == null)) && ((this.source != null) ? this.source.equals(signatureResult.source) : (signatureResult.source == null));
        }
        return false;
    }

    public int hashCode() {
        if (!this.hashCodeCalculated) {
            this.cachedHash = (((this.typename.hashCode() ^ 0xF4243) * 1000003 ^ ((this.signerName == null) ? 0 : this.signerName.hashCode())) * 1000003 ^ ((this.uploadDateTime == null) ? 0 : this.uploadDateTime.hashCode())) * 1000003 ^ ((this.source == null) ? 0 : this.source.hashCode());
            this.hashCodeCalculated = true;
        }
        return this.cachedHash;
    }

    public String toString() {
        if (this.cachedString == null) {
            this.cachedString = "SignatureResult{__typename=" + this.typename + ", signerName=" + this.signerName + ", uploadDateTime=" + this.uploadDateTime + ", source=" + this.source + "}";
        }
        return this.cachedString;
    }

    static {
        FIELDS = new j.l_2[]{j.l_2.e("__typename", "__typename", false, Collections.emptyList()), j.l_2.e("signerName", "signerName", true, Collections.emptyList()), j.l_2.a("uploadDateTime", "uploadDateTime", true, CustomType.AWSDATETIME, Collections.emptyList()), j.l_2.d("source", "source", null, Collections.emptyList())};
        POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("Signature"));
    }

    public static final class SignatureResultMapper implements j.m_2<SignatureResult> {
        public final Source.SourceMapper sourceMapper = new Source.SourceMapper();

        @Override
        public SignatureResult a(final j.o_2 reader) {
            final j.l_2[] fields = SignatureResult.FIELDS;
            final x.d_2 responseReader = (x.d_2) reader;
            return new SignatureResult(responseReader.h(fields[0]), responseReader.h(fields[1]), (String) responseReader.d((j.l_2.c_2) fields[2]), (Source) responseReader.g(fields[3], new j.o_2.c_2<Source>() {
                @Override
                public Object a(final x.d_2 reader) {
                    return SignatureResultMapper.this.sourceMapper.a(reader);
                }
            }));
        }
    }

    public static final class Source {
        public static final j.l_2[] FIELDS;
        public final SourceFragments fragments;
        public volatile int cachedHash;
        public volatile String cachedString;
        public volatile boolean hashCodeCalculated;
        public final String typename;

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
            FIELDS = new j.l_2[]{j.l_2.e("__typename", "__typename", false, Collections.emptyList()), j.l_2.b(Arrays.asList("S3Object"))};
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
                public final S3ObjectResult.S3ObjectResultMapper s3ObjectResultMapper;

                public SourceFragmentsMapperHolder() {
                    this.s3ObjectResultMapper = new S3ObjectResult.S3ObjectResultMapper();
                }
            }
        }

        public static final class SourceMapper implements j.m_2<Source> {
            public final SourceFragments.SourceFragmentsMapperHolder fragmentsHolder;

            public SourceMapper() {
                this.fragmentsHolder = new SourceFragments.SourceFragmentsMapperHolder();
            }

            @Override
            public Source a(final x.d_2 reader) {
                final j.l_2[] fields = Source.FIELDS;
                return new Source(reader.h(fields[0]), (SourceFragments) reader.c(fields[1], new SourceFragmentsReader2(this)));
            }
        }
    }
}
