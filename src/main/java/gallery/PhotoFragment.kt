/*
 * Forwards image-selection and camera-grant callbacks to photoForwardListener, and handles the
 * results of two permission requests. Request 100 either continues to the camera flow or shows a
 * dialog that offers the settings screen. Request 200 gives imagePicker the stored pendingIntent
 * together with whether every permission was granted.
 */
package gallery

import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.driver.LifecycleLoggingActivity
import app.listeners.PhotoForwardListener
import app.photos.ImagePicker
import com.amplifyframework.datastore.o_2
import com.lorvarix.driverapp.R

open class PhotoFragment : LifecycleLoggingActivity(), PhotoForwardListener {

    /**
     * Both lateinit fields must be assigned before any callback or permission result arrives, or
     * reading them throws UninitializedPropertyAccessException.
     */
    lateinit var imagePicker: ImagePicker
    lateinit var photoForwardListener: PhotoForwardListener

    /**
     * Registration happens during construction because AndroidX requires registerForActivityResult
     * to be called before the lifecycle reaches STARTED.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), o_2(this))

    override fun onImageUrlSelected(queryImageUrl: String) {
        photoForwardListener.onImageUrlSelected(queryImageUrl)
    }

    companion object {
        const val STATE_NONE=0
    }

    /**
     * May still be null when request 200 returns; it is passed on unchanged.
     */
    var pendingIntent: Intent? = null

    /**
     * Reached from the request 100 branch once every requested permission is granted.
     */
    override fun onCameraPermissionGranted() {
        photoForwardListener.onCameraPermissionGranted()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            // fold starts at true, so an empty grantResults array is checked separately and counts as denied.
            val isGranted = grantResults.isNotEmpty() && grantResults.fold(true) { isGranted, currentResult -> isGranted && currentResult == PERMISSION_GRANTED }
            if (isGranted) {
                onCameraPermissionGranted()
            } else {
                // explain to the user why we need the permission
                // Ask to enable permission from settings
                AlertDialog.Builder(this).setIcon(R.drawable.ic_delete_photo).setTitle(R.string.app_name).setMessage(R.string.permission_camera_explanation)
                    .setPositiveButton(R.string.settings, SettingsClickListener(this))
                    .setNegativeButton(R.string.cancel, CancelClickListener())
                    .show()
            }
        } else if (requestCode == 200) {
            // The same all-granted rule as request 100, so results of GRANTED and DENIED fold to
            // false.
            val isGranted = grantResults.isNotEmpty() && grantResults.fold(true) { isGranted, currentResult -> isGranted && currentResult == PERMISSION_GRANTED }
            imagePicker.handleImageRequest(pendingIntent, isGranted)
        }
    }

}
