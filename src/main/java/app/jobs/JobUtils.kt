/*
 * Small job helpers: hex digit conversion, rebuilding a JobResult with a new status and driver
 * notes, and case-insensitive lookup of a StatusValue by name.
 */
package app.jobs

import api.input.TaskStatus
import app.attachment.JobInfoResult
import app.attachment.JobResult
import app.status.StatusValue

/**
 * Lowercase hex symbols whose index equals their value, so HEX_DIGITS[11] is 'b'.
 */
val HEX_DIGITS =
    charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * Reverse of the HEX_DIGITS lookup that also accepts uppercase: 'B' gives 'B' - 'A' + 10 = 11, and
 * any non-hex character throws IllegalArgumentException.
 */
fun parseHexDigit(c: Char): Int {
    return if ('0' <= c && c <= '9') {
        c - '0'
    } else if ('a' <= c && c <= 'f') {
        c - 'a' + 10
    } else if ('A' <= c && c <= 'F') {
        c - 'A' + 10
    } else {
        throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}

/**
 * Builds a new JobResult field by field, copying everything except status and info. A null status
 * keeps the old one, but driverNotes always replaces the stored notes, even when null. Without an
 * info fragment, a placeholder typed "JobInfo" holding only the driver notes is used.
 */
fun copyWithStatus(initialJobData: JobResult, driverNotes: String?, status: TaskStatus?): JobResult {
    val currentInfoResult = initialJobData.info?.fragments?.jobInfoResult ?: JobInfoResult("JobInfo", null, null, null, null, null, null, driverNotes)
    val updatedInfoResult = JobInfoResult(currentInfoResult.__typename, currentInfoResult.accountNumber, currentInfoResult.contactName, currentInfoResult.contactEmail, currentInfoResult.contactPhone,currentInfoResult.notes,currentInfoResult.orderNumbers,driverNotes)

    val infoFragments = JobResult.Info.InfoFragments(updatedInfoResult)
    val updatedInfo = JobResult.Info(currentInfoResult.__typename, infoFragments)
    return JobResult(
        initialJobData.typename, initialJobData.address, initialJobData.connectCustomerId,initialJobData.id,initialJobData.groupId,initialJobData.groupName,initialJobData.title, initialJobData.customerName ,initialJobData.jobNumber, initialJobData.assignee, initialJobData.personId, initialJobData.assetId, initialJobData.previousPersonId, initialJobData.scheduledStart, initialJobData.earliestStartDateTime, initialJobData.latestStartDateTime, initialJobData.eta, initialJobData.jobDuration, initialJobData.location, status?:initialJobData.status, initialJobData.statusHistory, initialJobData.actualStart, initialJobData.actualEnd, updatedInfo, initialJobData.attachments
    )
}

/**
 * Returns UNDEFINED for null or an unmatched string; otherwise the first constant whose name
 * matches ignoring case.
 */
fun parseStatusIgnoreCase(statusString: String?): StatusValue {
    var status = StatusValue.UNDEFINED
    if (statusString != null) {
        for (currentStatus in StatusValue.values()) {
            if (currentStatus.name.equals(statusString, ignoreCase = true)) {
                status = currentStatus
                break
            }

        }
    }
    return status
}
