package app.ontime.repository

import android.content.Context
import app.attachment.JobResult
import app.jobs.graphql.CreateJobImageMutation
import app.jobs.graphql.DeleteJobImageMutation
import com.apollographql.apollo.api.Response
import java.io.File

/**
 * Job image operations. Create and delete results come wrapped in a GraphQL Response, and the data
 * inside may be null.
 */
interface OpenIdTokenDataSource {

    suspend fun downloadThumbnails(context: Context, attachments: JobResult.Attachments?): List<File>

    suspend fun uploadImage(context: Context, localUri: String, job: JobResult): Response<CreateJobImageMutation.CreateJobImageData>

    suspend fun deleteImage(context: Context, localUri: String, job: JobResult): Response<DeleteJobImageMutation.DeleteJobImageData>

}
