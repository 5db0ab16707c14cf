package app.attachment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import type.CustomType;

public final class S3ObjectResult implements j.b_2 {
    public static final j.l_2[] FIELDS = {j.l_2.e("__typename", "__typename", false, Collections.emptyList()), j.l_2.e("key", "key", false, Collections.emptyList()), j.l_2.e("bucket", "bucket", false, Collections.emptyList()), j.l_2.e("region", "region", false, Collections.emptyList()), j.l_2.a("url", "url", true, CustomType.AWSURL, Collections.emptyList())};
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("S3Object"));
    public final String bucket;
    public volatile String cachedString;
    public final String key;
    public volatile int cachedHash;
    public volatile boolean hashCodeCalculated;
    public final String region;
    public final String typename;
    public final String url;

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
    public j.n_2 a() {
        return new j.n_2() {
            @Override
            public void a(final s.b_2 writer) {
                final j.l_2[] fields = S3ObjectResult.FIELDS;
                writer.j(fields[0], S3ObjectResult.this.typename);
                writer.j(fields[1], S3ObjectResult.this.key);
                writer.j(fields[2], S3ObjectResult.this.bucket);
                writer.j(fields[3], S3ObjectResult.this.region);
                writer.f((j.l_2.c_2) fields[4], S3ObjectResult.this.url);
            }
        };
    }

    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof S3ObjectResult) {
            final S3ObjectResult s3ObjectResult = (S3ObjectResult) obj;
            return this.typename.equals(s3ObjectResult.typename) && this.key.equals(s3ObjectResult.key) && this.bucket.equals(s3ObjectResult.bucket) && this.region.equals(s3ObjectResult.region) && ((this.url != null) ? this.url.equals(s3ObjectResult.url) : (s3ObjectResult.url == null));
        }
        return false;
    }

    public int hashCode() {
        if (!this.hashCodeCalculated) {
            this.cachedHash = ((((this.typename.hashCode() ^ 0xF4243) * 1000003 ^ this.key.hashCode()) * 1000003 ^ this.bucket.hashCode()) * 1000003 ^ this.region.hashCode()) * 1000003 ^ ((this.url == null) ? 0 : this.url.hashCode());
            this.hashCodeCalculated = true;
        }
        return this.cachedHash;
    }

    public String toString() {
        if (this.cachedString == null) {
            this.cachedString = androidx.concurrent.futures.a_2.b(android.support.v4.media.b_2.b("S3ObjectResult{__typename=").append(this.typename).append(", key=").append(this.key).append(", bucket=").append(this.bucket).append(", region=").append(this.region).append(", url="), this.url, "");
        }
        return this.cachedString;
    }

    public static final class S3ObjectResultMapper implements j.m_2<S3ObjectResult> {
        public static S3ObjectResult map(final j.o_2 reader) {
            final j.l_2[] fields = S3ObjectResult.FIELDS;
            final x.d_2 responseReader = (x.d_2) reader;
            return new S3ObjectResult(responseReader.h(fields[0]), responseReader.h(fields[1]), responseReader.h(fields[2]), responseReader.h(fields[3]), (String) responseReader.d((j.l_2.c_2) fields[4]));
        }

        @Override
        public Object a(final x.d_2 reader) {
            return map(reader);
        }
    }
}
