package app.ontime.repository

import android.content.Context
import app.attachment.JobResult
import app.jobs.graphql.CreateJobImageMutation
import app.jobs.graphql.DeleteJobImageMutation
import app.common.Resource
import java.io.File

/**
 * Job image operations. Create and delete results come wrapped in Resource, and the data inside
 * may be null.
 */
interface OpenIdTokenDataSource {

    suspend fun getAttachmentFiles(context: Context, attachments: JobResult.Attachments): List<File>

    suspend fun createJobImage(context: Context, action: String, job: JobResult): Resource<CreateJobImageMutation.CreateJobImageData?>

    suspend fun deleteJobImage(context: Context, imageId: String, job: JobResult): Resource<DeleteJobImageMutation.DeleteJobImageData?>

}
