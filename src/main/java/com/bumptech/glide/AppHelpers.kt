package com.bumptech.glide

import android.content.Context
import android.widget.Toast
import app.util2.ActivityUtils
import app.vehicle.VehicleType
import com.lorvarix.driverapp.R
import com.lorvarix.galbelor.database.entity.Asset
import com.lorvarix.usersettings.obdabex.model.VehicleTempDTO

/**
 * The app's own small helpers (online check, double-tap guard, vehicle type, offline notice); only
 * the package is named after the image library.
 */
object AppHelpers {
    private const val MIN_CLICK_INTERVAL_MS = 1000L

    /** False for a tap that comes within a second of the last one. */
    @JvmStatic
    fun isTapAllowed(lastClickTime: Long): Boolean =
        System.currentTimeMillis() - lastClickTime >= MIN_CLICK_INTERVAL_MS

    /** The vehicle type of an asset type, UNDEFINED when none matches. */
    @JvmStatic
    fun vehicleType(assetType: String?): VehicleType =
        VehicleType.values().firstOrNull { it.assetType == assetType } ?: VehicleType.UNDEFINED

    /** The vehicle details of an entitled vehicle. */
    @JvmStatic
    fun toVehicleTemp(asset: Asset): VehicleTempDTO = VehicleTempDTO(
        id = asset.id, registration = asset.registration, name = asset.name, groupId = asset.groupId,
        groupName = asset.groupName, defaultDriverId = asset.defaultDriverId, status = asset.status,
        untrackedVehicle = asset.untrackedVehicle,
    )

    @JvmStatic
    fun isOnline(context: Context): Boolean = ActivityUtils.isOnline(context)

    /** Tells the driver the action needs a connection. */
    @JvmStatic
    fun showOfflineNotice(context: Context) = Toast.makeText(context, R.string.offline, Toast.LENGTH_SHORT).show()
}
