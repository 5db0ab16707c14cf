package app.galbelor.history

import android.view.View

/**
 * The add cell of the photo grid opens the picker.
 */
class AddPhotoClickListener(private val adapter: PhotoGridAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener?.onCameraPermissionGranted()
    }
}
