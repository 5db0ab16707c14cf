/*
 * Maps a JobResult to its title, throwing when the title is null.
 */
package app.ui.listeners

import app.attachment.JobResult

internal object StringFieldSelector : (JobResult) -> String {
    override fun invoke(job: JobResult): String = job.title!!
}
