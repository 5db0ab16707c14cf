package app.galbelor.repository

import android.content.Context
import app.analytics.Logger
import app.analytics.MixpanelAnalytics
import app.di.KoinHolder
import app.util.isOlderThanDays
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// Cleans up locally stored vehicle checks whose submission date is older than the number of days
// configured in Firebase Remote Config.
class VehicleCheckMonitorRepositoryImpl(
    private val context: Context
) : VehicleCheckMonitor {

    private val checkDao = KoinHolder.getCheckListRepository()

    /**
     * Checks the expiry of vehicle check submissions and clears those that are older than the configured threshold.
     *
     * The number of days is read from Firebase Remote Config; three groups of stored checks are then
     * processed concurrently. Any exception is logged.
     */
    override suspend fun checkSubmissionExpiryAndClear(assetId: String) {
        // A Remote Config value that isn't a whole number makes toInt throw. That cancels the
        // sibling launches and is caught here.
        try {
            // coroutineScope waits for all three launches, so this function returns only after
            // every group has been processed or one has failed.
            coroutineScope {
                val daysOlderThan =
                    Firebase.remoteConfig.getString("android_delete_vehicle_checks_older_than_days")

                launch {
                    val checks = checkDao.getAllChecks()

                    if (checks.isEmpty())
                        return@launch

                    // Check drafts
                    for (check in checks) {
                        // The threshold string is parsed again for each check, so a bad value
                        // fails on the first check of any non-empty group.
                        if (isOlderThanDays(daysOlderThan.toInt(), check.submittedDate)) {
                            checkDao.clearDraftPhotos(
                                check.assetId,
                                check.checkTemplateId, check.submittedDate
                            )

                            // active_vehicle records whether the removed check belongs to the
                            // assetId passed in. Checks of other assets are removed too.
                            MixpanelAnalytics.EventTracker.trackProperty(
                                context,
                                "check_cleaned_up",
                                "active_vehicle",
                                (assetId == check.assetId).toString(),
                                null
                            )
                        }
                    }
                }

                // Check completed submissions that are older than the configured number of days
                launch {
                    val completedChecks = checkDao.getAllChecksSummary()

                    if (completedChecks.isEmpty())
                        return@launch

                    for (completedCheck in completedChecks) {
                        if (isOlderThanDays(daysOlderThan.toInt(), completedCheck.submittedDate)) {
                            checkDao.deleteCompletedChecks(
                                completedCheck.assetId,
                                completedCheck.checkTemplateId, completedCheck.submittedDate
                            )

                            MixpanelAnalytics.EventTracker.trackProperty(
                                context,
                                "check_cleaned_up",
                                "active_vehicle",
                                (assetId == completedCheck.assetId).toString(),
                                null
                            )
                        }
                    }
                }

                // Check submitted submissions that are older than the configured number of days
                launch {
                    val submittedChecks = checkDao.getSubmittedChecks()

                    if (submittedChecks.isEmpty())
                        return@launch

                    for (submittedCheck in submittedChecks) {
                        if (isOlderThanDays(daysOlderThan.toInt(), submittedCheck.submittedDate)) {
                            checkDao.deleteUploadedPhotos(submittedCheck.assetId, submittedCheck.checkTemplateId, submittedCheck.issueId, submittedCheck.submittedDate)
                        }
                    }
                }
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Logger.LogPrinter.error("Driver App", "EXCEPTION IN CLEARING VEHICLE CHECKS CACHE: ", exception)
        }
    }
}
