/*
 * Drives the home status bar from asset emissions. Each non-null asset becomes selectedAsset. If
 * it matches the assignment's default or temporary vehicle, its name goes into the header and
 * preferences, and the temp flag is set; otherwise the status bar is reset. The asset's date, read
 * as UTC, then picks the status: online within the last 15 minutes; otherwise, when the device is
 * online, a subheader with rounded-up hours or the last update date; offline when it is not. Last,
 * the vehicle display is set from the asset type.
 */
package app.ui.listeners

import androidx.core.content.ContextCompat
import androidx.core.content.edit
import app.analytics.Logger
import app.util.parseUtcDate
import app.util2.setTextColorRes
import com.bumptech.glide.AppHelpers
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.home.ui.HomeFragment
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Locale
import kotlin.math.absoluteValue

suspend fun HomeFragment.collectVehicleInfo() {
    Logger.LogPrinter.verbose("Refresh", "Collect Vehicle info")
    homeViewModel.assetDtoStateFlow.collect { asset ->
        if (asset != null) {
            selectedAsset = asset
            // The assignment is read once per emission, not collected; when it is null the header
            // step is skipped, but the status below is still computed.
            val assignment = homeViewModel.assetStateFlow.value
            if (assignment != null) {
                if (assignment.defaultVehicleId != asset.assetId &&
                    assignment.tempVehicleId != asset.assetId
                ) {
                    // An asset that is neither the default nor the temporary vehicle gets no
                    // header name, preferences or temp flag.
                    resetStatusBar()
                } else {
                    binding!!.statusBar.headerTitle.text =
                        asset.name!!.uppercase()
                    // Name, type and id are stored together so later readers of these preferences
                    // see one consistent asset.
                    homeViewModel.prefs.edit {
                        putString("asset_name", asset.name)
                        putString("asset_type", asset.assetType)
                        putString("assetId", asset.assetId).apply()
                    }
                    // The temp flag is true only when the asset is the temporary vehicle,
                    // including when it is also the default.
                    if (assignment.tempVehicleId == asset.assetId) {
                        homeViewModel.setAssetTemp(true)
                    } else {
                        homeViewModel.setAssetTemp(false)
                    }
                }
            }

            // With a null or blank date the status is left untouched, and only the vehicle display
            // below is updated.
            val validateDate = !asset.date.isNullOrBlank()
            if (validateDate) {
                val dateString = asset.date!!
                val lastUpdateTime =
                    try {
                        // The string must be an ISO local date-time with no offset; it is taken as
                        // UTC.
                        LocalDateTime.parse(dateString).toInstant(ZoneOffset.UTC)
                    } catch (e: Exception) {
                        // A parse failure is rethrown without a message, which ends this collect
                        // and propagates to the caller's coroutine.
                        throw IllegalStateException()
                    }
                // The window is inclusive at now minus 15 minutes and exclusive at now, so a
                // timestamp in the future is not valid and takes the else branch.
                val isValid =
                    !lastUpdateTime.isBefore(
                        Instant.now().minus(
                            Duration.ofMinutes(15)
                        )
                    ) && lastUpdateTime.isBefore(
                        Instant.now()
                    )
                when {
                    isValid -> {
                        applyVehicleStatus("online")
                    }

                    else -> {
                        // The value named minutes counts elapsed whole hours, rounded up and at
                        // least 1. For example, 150 minutes leaves 30 as a remainder, becomes
                        // 3h30m and gives 3; exactly 120 minutes gives 2; 10 minutes gives 1.
                        val minutes =
                            Duration.between(
                                LocalDateTime.parse(asset.date!!)
                                    .toInstant(ZoneOffset.UTC),
                                Instant.now()
                            )
                                .let {
                                    // For a future date the duration is negative, so the remainder
                                    // is never at least 1; absoluteValue then drops the sign, and
                                    // a zero result becomes 1.
                                    if (it.toMinutes() % 60 >= 1) {
                                        it.plusHours(1)
                                    } else {
                                        it
                                    }
                                }.toHours().absoluteValue
                                .let {
                                    if (it > 0) {
                                        it
                                    } else {
                                        1L
                                    }
                                }.toInt()
                        val lastUpdatedTime = asset.date!!
                        // The subheader is cleared before the online check, so the offline path
                        // also starts from a cleared subheader.
                        clearSubHeader()
                        // Falls back to the offline status when the check fails
                        if (AppHelpers.isOnline(requireContext())) {
                            // Under 5 hours, a plural hours-ago message appears in the warning
                            // color; from 5 hours on, the last update day and time appear.
                            if (minutes < 5) {
                                binding!!.statusBar.subHeaderTitle.text =
                                    resources.getQuantityString(
                                        R.plurals.header_updated_time,
                                        minutes,
                                        minutes
                                    )
                                binding!!.statusBar.subHeaderTitle.setTextColorRes(
                                    R.color.ui_warning
                                )
                                binding!!.statusBar.subHeaderTitle.compoundDrawablePadding =
                                    resources.getDimensionPixelSize(
                                        R.dimen.margin_8dp
                                    )
                            } else {
                                // parseUtcDate uses the same pattern that LocalDateTime accepts,
                                // without fractional seconds.
                                val lastUpdatedDate =
                                    lastUpdatedTime.parseUtcDate("yyyy-MM-dd'T'HH:mm:ss")
                                val displayDate =
                                    if (lastUpdatedDate != null) {
                                        val dateFormat =
                                            java.text.SimpleDateFormat(
                                                "dd/MM",
                                                Locale
                                                    .getDefault()
                                            )
                                        val timeFormat =
                                            java.text.SimpleDateFormat(
                                                "HH:mm",
                                                Locale
                                                    .getDefault()
                                            )
                                        Pair(
                                            dateFormat.format(
                                                lastUpdatedDate
                                            ),
                                            timeFormat.format(
                                                lastUpdatedDate
                                            )
                                        )
                                    } else {
                                        // If the date cannot be parsed here, both placeholders are
                                        // filled with empty strings instead of failing.
                                        Pair("", "")
                                    }
                                binding!!.statusBar.subHeaderTitle.text =
                                    resources.getString(
                                        R.string.header_last_updated_time,
                                        displayDate.first,
                                        displayDate.second
                                    )
                                binding!!.statusBar.subHeaderTitle.setTextColorRes(
                                    R.color.ui_onSurface3
                                )
                            }
                            // Both online-device cases get the status indicator on the left, with
                            // 8dp padding.
                            binding!!.statusBar.subHeaderTitle.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_status_indicator,
                                0,
                                0,
                                0
                            )
                            binding!!.statusBar.subHeaderTitle.compoundDrawablePadding =
                                resources.getDimensionPixelSize(
                                    R.dimen.margin_8dp
                                )
                            // This runs after either branch's color choice, so the subheader text
                            // ends up in ui_onSurface2.
                            binding!!.statusBar.subHeaderTitle.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.ui_onSurface2
                                )
                            )
                        } else {
                            // When the device is offline, the stale-data detail is not shown; the
                            // plain offline status is.
                            applyVehicleStatus("offline")
                        }
                    }
                }
            }
            Logger.LogPrinter.verbose("Refresh", "Vehicle collection actions happening")
            val assetType = asset.assetType
            // A null asset type is passed as an empty string.
            setVehicleDisplay(assetType ?: "")
        }
    }
}
