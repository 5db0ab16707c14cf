/*
 * Carries the bucket, key, region, local file URI and MIME type of one upload and hands them back
 * unchanged through the S3InputObjectInterface accessors; each value may be null and is stored
 * exactly as passed.
 */
package api.input

import com.apollographql.apollo.api.S3InputObjectInterface

/**
 * A local file and the S3 object it is uploaded to.
 */
class MediaSource(
    configBucket: String?,
    bucketKey: String?,
    bucketRegion: String?,
    localUri: String?,
    mimeType: String?,
) : S3InputObjectInterface {
    @JvmField val bucket = configBucket
    @JvmField val key = bucketKey
    @JvmField val region = bucketRegion
    @JvmField val localUri = localUri
    @JvmField val mimeType = mimeType

    override fun bucket() = bucket
    override fun key() = key
    override fun region() = region
    override fun localUri() = localUri
    override fun mimeType() = mimeType
}
