package com.bumptech.glide

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.permissions.PermissionHelper as Permissions

/**
 * The camera permission the vehicle search's scanner needs. (The app's own helper; only the
 * package is named after the image library.)
 */
object PermissionHelper {
    @JvmStatic
    fun hasPermission(context: Context): Boolean = Permissions.cameraPermissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun requestPermission(context: Context) = Permissions(context).requestMissingPermissions(Permissions.cameraPermissions)
}
