/*
 * Job photo storage through AppSync and S3: thumbnails are downloaded into the app's files
 * directory, and images are uploaded or deleted by sending mutations that carry an S3 location.
 * Each public operation runs on the repository's IO dispatcher and gets its client from
 * AppSyncClientHolder, using the OpenID token from credentialsProvider. Both mutations go through
 * the token-taking send, which makes one retry with a live token. Every client made here shares
 * one PlaceholderCallback, so a refused token anywhere starts a refresh.
 */
package app.ontime.repository

import android.content.Context
import android.util.Pair
import api.input.MediaSource
import api.input.S3LocationInput
import api.input.UploadAssetInput
import app.appsync.AppSyncClientHolder
import app.assets.data.OnTimeApi
import app.attachment.JobResult
import app.auth.data2.AuthServices
import app.config.AwsConfig
import app.coroutines2.AppCoroutineScope
import app.jobs.CallCancelHandler
import app.jobs.ResponseCallback
import app.jobs.graphql.CreateJobImageMutation
import app.jobs.graphql.DeleteJobImageMutation
import app.koin.KoinHolder
import app.maps.SessionListener
import app.ontime.model.OpenIdToken
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.api.Response
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@Suppress("BlockingMethodInNonBlockingContext")
class PhotoRepositoryImpl(
    private val scope: AppCoroutineScope
) : AuthServices(), OpenIdTokenDataSource {
    /**
     * Resolved once from the Koin root when the repository is built, and shared by downloads,
     * mutations and the callback.
     */
    private val credentialsProvider: OnTimeApi = KoinHolder.getRootDependency()
    private val callback = PlaceholderCallback()

    /**
     * Bridges a coroutine launched on the app scope into a suspending call: it resumes once, with
     * an empty list for null attachments or no images, otherwise with the thumbnail files, and
     * forwards any exception.
     */
    override suspend fun downloadThumbnails(
        context: Context,
        attachments: JobResult.Attachments?
    ): List<File> = suspendCancellableCoroutine { continuation ->
        scope.launch(repository.ioDispatcher()) {
            try {
                if (attachments == null) {
                    continuation.resume(emptyList())
                    return@launch
                }
                // Each pair holds the full image file first and its thumbnail second, but only the
                // thumbnails are returned.
                val thumbnails = mutableListOf<Pair<File, File>>()

                val imagesData = attachments.fragments.jobAttachmentsResult.images
                if (imagesData.isNullOrEmpty()) {
                    continuation.resume(emptyList())
                    return@launch
                }
                imagesData.map { image ->
                    val mediaId = image.fragments.attachmentResult

                    // Images without a thumbnail source add nothing, so the result can be shorter
                    // than the image list.
                    mediaId.thumbnailSource?.let { ts ->
                        val thumbDest = File(
                            String.format(
                                "%s/%s",
                                context.filesDir,
                                ts.fragments.s3ObjectResult.key
                            )
                        )
                        // The key comes from the server, so it is resolved against filesDir first;
                        // a key such as "../x.jpg" leads outside it and that thumbnail is skipped.
                        if (isInsideDir(context.filesDir, thumbDest)) {
                            val mediaSource = MediaSource(
                                configBucket = ts.fragments.s3ObjectResult.bucket,
                                bucketKey = ts.fragments.s3ObjectResult.key,
                                bucketRegion = AwsConfig.defaultRegion.getName(),
                                localUri = thumbDest.absolutePath,
                                mimeType = "image/jpg"
                            )
                            // A missing token throws here, and the catch below passes that
                            // exception to the caller.
                            val token = credentialsProvider.getToken()!!
                            AppSyncClientHolder.getOrCreateClient(context, token, callback)
                                .s3ObjectManager
                                .download(mediaSource, thumbDest.absolutePath)
                            val file = File(
                                String.format(
                                    "%s/%s",
                                    context.filesDir,
                                    mediaId.source?.fragments?.s3ObjectResult?.key
                                )
                            )
                            thumbnails.add(Pair(file, thumbDest))
                        }
                    }
                }
                // Thumbnails come back in the same order as the images that had one.
                continuation.resume(thumbnails.map { it?.second!! })
            } catch (ex: Exception) {
                continuation.resumeWithException(ex)
            }
        }
    }

    override suspend fun uploadImage(
        context: Context,
        localUri: String,
        job: JobResult
    ): Response<CreateJobImageMutation.CreateJobImageData> = withContext(repository.ioDispatcher()) {
        val imageBucket = AwsConfig.imageBucket
        val jobId = job.id

        // The timestamp becomes the uploaded file's name, after every pattern below has been
        // replaced with "_".
        val name = SimpleDateFormat("yyyyMMdd-HHmmss", Locale.UK).run {
            format(Date()).trim().takeIf { it.isNotEmpty() }?.let {
                var sanitizedFileName = it
                // These are regular expressions, so the regex metacharacters [ ? * \ | ] are
                // escaped.
                arrayOf("\\[", "<", ">", "\\?", "\\*", "\\\\", "\"", "/", "\\|", "\\]")
                    .forEach { regex ->
                        val p = Pattern.compile(regex)
                        val m = p.matcher(sanitizedFileName)
                        sanitizedFileName = m.replaceAll("_")
                    }
                sanitizedFileName
            }
        }

        // Builds a key such as "image/j-1/<name>.jpg", which is the layout deleteImage rebuilds.
        val key = java.lang.String.format("%s/%s/%s.jpg", "image", jobId, name)
        val python3 = MediaSource(
            configBucket = imageBucket,
            bucketKey = key,
            bucketRegion = AwsConfig.defaultRegion.getName(),
            localUri = File(localUri).absolutePath,
            mimeType = "image/jpg"
        )
        val uploadAssetInput = UploadAssetInput(
            jobId,
            Input.fromNullable(job.assetId),
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.UK)
                .run {
                    // The pattern writes a literal 'Z', so the zone is set to UTC before
                    // formatting to make the time match that suffix.
                    timeZone = TimeZone.getTimeZone("UTC")
                    format(Date())
                },
            python3
        )

        val uploadMutation = CreateJobImageMutation(uploadAssetInput)

        send(context, uploadMutation)
    }

    override suspend fun deleteImage(
        context: Context,
        localUri: String,
        job: JobResult
    ): Response<DeleteJobImageMutation.DeleteJobImageData> = withContext(repository.ioDispatcher()) {
        val jobId = job.id
        val assetId = Input.fromNullable(job.assetId)
        val imageBucket = AwsConfig.imageBucket

        // create full S3 bucket key string
        val fullUri = localUri.substringAfterLast("/")
        // The local thumbnail keeps the uploaded image's file name, so ".../image/j-1/x.jpg" gives
        // "x.jpg". The key follows the upload layout "image/<jobId>/<name>".
        val imagePath =
            java.lang.String.format("%s/%s/%s", "image", jobId, fullUri)

        // create s3 location model
        val s3Location = S3LocationInput(jobId, assetId, imageBucket, imagePath, AwsConfig.defaultRegion.getName())

        // create job asset delete input
        val deleteMutation = DeleteJobImageMutation(s3Location)

        send(context, deleteMutation)
    }

    /**
     * Sends the mutation with the stored OpenID token. When AWS refuses that token, the client
     * holder drops its client, and the mutation is sent once more with a new token.
     */
    private suspend fun <D : Operation.Data, T, V : Operation.Variables> send(context: Context, mutation: Mutation<D, T, V>): Response<T> =
        try {
            // The first attempt uses the stored token; a null token throws a NullPointerException,
            // which this catch does not handle.
            send(context, mutation, credentialsProvider.getToken()!!)
        } catch (e: ApolloException) {
            // A client that is still held means the holder did not drop it, so the failure is
            // rethrown without a retry.
            if (AppSyncClientHolder.client != null) throw e
            // Only one retry is made: if no live token can be fetched, the original exception is
            // rethrown, and a failure on the retry is passed on.
            send(context, mutation, credentialsProvider.fetchLiveOpenIdToken() ?: throw e)
        }

    private suspend fun <D : Operation.Data, T, V : Operation.Variables> send(
        context: Context,
        mutation: Mutation<D, T, V>,
        token: OpenIdToken,
    ): Response<T> {
        // The holder either returns its current client or builds one with this token.
        val call = AppSyncClientHolder.getOrCreateClient(context, token, callback).mutate(mutation)
        val response = CompletableDeferred<Response<T>>()
        // The deferred and the call go to CallCancelHandler once the deferred completes, and that
        // includes a cancellation that reaches it through await.
        response.invokeOnCompletion(CallCancelHandler(response, call))
        // ResponseCallback completes the deferred, so await suspends until the enqueued call
        // reports back.
        call.enqueue(ResponseCallback(response))
        return response.await()
    }

    /**
     * Canonical paths resolve ".." and symbolic links. The added separator stops a sibling such as
     * "/data/files2" from matching "/data/files", and it also rejects the base itself.
     */
    private fun isInsideDir(base: File, file: File): Boolean {
        val basePath = base.canonicalPath
        val filePath = file.canonicalPath
        return filePath.startsWith(basePath + File.separator)
    }

    private inner class PlaceholderCallback : SessionListener {
        /** AWS refused the OpenID token of a client this repository made: a new one is fetched. */
        override fun onNotAuthorizedException() {
            // The refresh runs in the background on the app scope, and its result is not used
            // here.
            scope.launch(repository.ioDispatcher()) { credentialsProvider.fetchLiveOpenIdToken() }
        }
    }
}
