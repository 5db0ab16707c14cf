package app.ontime.ui

import app.attachment.JobResult

/**
 * Labels jobs in log output.
 */
object JobNameSelector : (JobResult) -> String {
   override fun invoke(job: JobResult): String {
        // A job without a title is labelled with an empty string.
        return job.title.orEmpty()
    }
}
