/*
 * Base activity that routes image-picker and permission results. A launcher result is kept as
 * pendingIntent and handed to imagePicker once storage permission holds, while permission
 * callbacks branch by request code into camera, storage or location handling. Camera-granted and
 * selected-image events are forwarded to photoForwardListener, which, like imagePicker, has to be
 * assigned before any callback arrives.
 */
package app.galbelor.thumbnails

import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.driver.LifecycleLoggingActivity
import app.listeners.LocationGrantedListener
import app.listeners.PhotoForwardListener
import app.photos.ImagePicker
import app.permissions.PermissionHelper
import com.lorvarix.driverapp.R

open class ImagePickerActivity : LifecycleLoggingActivity(), PhotoForwardListener {

    /**
     * Lateinit, so forwarding an event before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var photoForwardListener: PhotoForwardListener
    lateinit var imagePicker: ImagePicker
    /**
     * Survives the storage permission round trip, so the storage branch below can replay the same
     * result.
     */
    var pendingIntent: Intent? = null
    /**
     * Registered as a field initializer, which runs during construction, before the activity
     * starts, as the result API requires.
     */
    val permissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        // A picked or captured photo is handled once storage may be written (request code 200).
        if (result.resultCode == RESULT_OK) {
            pendingIntent = result.data
            // While permissions are still missing, handling waits for the storage branch of
            // onRequestPermissionsResult.
            if (PermissionHelper(this).ensurePermissions(null, PermissionHelper.storagePermissions)) {
                imagePicker.handleImageRequest(pendingIntent, true)
            }
        }
    }
    var locationGrantedListener: LocationGrantedListener? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A request that returns no results takes the denied path.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (requestCode == PermissionHelper.PERMISSION_REQUEST_CAMERA) {
            if (granted)
                onCameraPermissionGranted()
            else {
                // On denial, an explanation dialog appears whose positive button goes through
                // OpenSettingsListener and whose negative button uses CancelListener.
                AlertDialog.Builder(this)
                    .setIcon(R.drawable.ic_delete_photo)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.permission_camera_explanation)
                    .setPositiveButton(R.string.settings, OpenSettingsListener(this))
                    .setNegativeButton(R.string.cancel, CancelListener())
                    .show()
            }
        } else if (requestCode == PermissionHelper.PERMISSION_REQUEST_STORAGE)
            // The picker gets the stored pendingIntent and whether every requested permission was
            // granted.
            imagePicker.handleImageRequest(pendingIntent, granted)
        else if (requestCode == PermissionHelper.PERMISSION_REQUEST_LOCATION) {
             // A granted location result notifies the listener if one is set.
             if (granted)
                 locationGrantedListener?.onLocationGranted()
        }
    }

    override fun onCameraPermissionGranted() {
        photoForwardListener.onCameraPermissionGranted()
    }

    override fun onImageSelected(queryImageUrl: String) {
        photoForwardListener.onImageSelected(queryImageUrl)
    }
}
