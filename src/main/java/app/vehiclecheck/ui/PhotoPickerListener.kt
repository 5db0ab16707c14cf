/*
 * Takes picked images from the host activity and appends them to the dialog's photo grid, then
 * resizes it. It also starts the image chooser once camera permissions are confirmed.
 */
package app.vehiclecheck.ui

import app.permissions.PermissionHelper
import app.photos.ImagePicker
import app.galbelor.history.PhotoGridAdapter
import app.listeners.PhotoForwardListener
import app.galbelor.thumbnails.ImagePickerActivity

class PhotoPickerListener (private val fragment: DefectDialogFragment) : PhotoForwardListener {
    override fun onImageSelected(queryImageUrl: String) {
        with(fragment.binding.photos.adapter as PhotoGridAdapter) {
            photos.add(queryImageUrl)
            notifyDataSetChanged()
        }

        // Adding a fourth item switches the grid to its two-line height.
        fragment.updateGridHeight()
    }

    override fun onCameraPermissionGranted() {

        // Launch image picker
        if (fragment.permissionChecker.ensurePermissions(null, PermissionHelper.Companion.cameraPermissions)) {
            // Throws if the fragment's context is not an ImagePickerActivity.
            with (fragment.context as ImagePickerActivity) {
                val imagePicker = ImagePicker(this, this)
                this.imagePicker = imagePicker
                this.permissionLauncher.launch(imagePicker.createChooserIntent())
            }
        }
    }
}
