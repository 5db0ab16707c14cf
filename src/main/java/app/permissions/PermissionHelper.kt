package app.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.lorvarix.driverapp.R

class PermissionHelper(private val context: Context) {

    /**
     * Ask for permissions from the list of permissions.
     *
     * The thrown quest for permissions action result will be received by the caller in :
     *      fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
     *
     * @return true if all permissions are already granted
     */
    fun ensurePermissions(message: String?, permissions: Array<String>): Boolean {
        // An empty permissions array counts as granted, so nothing is requested.
        val granted = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        if (!granted) {
            // With a message, the request waits until the user taps OK in the dialog; without one,
            // it is made immediately. Either way this returns false.
            if (message != null) {
                AlertDialog.Builder(context)
                    .setMessage(message)
                    .setTitle(R.string.permission_needed)
                    .setPositiveButton(
                        android.R.string.ok,
                        RequestPermissionsListener(this, permissions)
                    )
                    .show()
            } else {
                requestMissingPermissions(permissions)
            }
        }

        return granted
    }

    /**
     * Results arrive in the activity's onRequestPermissionsResult with the request code chosen
     * below. context must be an AppCompatActivity, or the cast throws ClassCastException.
     */
    fun requestMissingPermissions(permissions: Array<String>) {
        // Only ask for the permissions that are not granted yet
        val missingPermissions = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_DENIED
        }.toTypedArray()

        // The request code is chosen from the full array, not only the missing permissions. Camera
        // takes priority over fine location, and anything else gets the storage code.
        val permissionRequestCode = if (permissions.contains(Manifest.permission.CAMERA)) {
            PERMISSION_REQUEST_CAMERA
        } else if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            PERMISSION_REQUEST_LOCATION
        } else {
            PERMISSION_REQUEST_STORAGE
        }

        (context as AppCompatActivity).requestPermissions(missingPermissions, permissionRequestCode)
    }

    companion object {
        // Request codes
        const val PERMISSION_REQUEST_CAMERA = 100
        const val PERMISSION_REQUEST_STORAGE = 200
        const val PERMISSION_REQUEST_LOCATION = 300

        // Permissions sets
        val cameraPermissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
        val storagePermissions: Array<String> = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val locationPermissions: Array<String> = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
    }
}
