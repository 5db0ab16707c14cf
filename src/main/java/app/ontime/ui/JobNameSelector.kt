package app.ontime.ui

import app.attachment.JobResult

/**
 * Labels jobs in log output.
 */
object JobNameSelector : (JobResult) -> String {
   override fun invoke(job: JobResult): String {
        // Throws NullPointerException when title is null.
        return job.title!!
    }
}
