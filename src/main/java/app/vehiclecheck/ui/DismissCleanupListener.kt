/*
 * When the dialog closes unsaved, deletes the files behind the grid's current and deleted photo
 * lists. Any path also in cachedPhotos is kept.
 */
package app.vehiclecheck.ui

import android.content.DialogInterface
import app.galbelor.history.PhotoGridAdapter
import java.io.File

class DismissCleanupListener(private val fragment: DefectDialogFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        if (!fragment.saved) {
            with(fragment.binding.photos.adapter as PhotoGridAdapter) {
                for (photo in photos) {
                    if (!cachedPhotos.contains(photo)) {
                        File(photo).delete()
                    }
                }

                for (photo in photoPaths) {
                    if (!cachedPhotos.contains(photo)) {
                        File(photo).delete()
                    }
                }
            }
        }

        // Called whether or not files were deleted.
        fragment.dismiss()
    }
}
