package app.galbelor.history

import android.view.View

/**
 * Takes the photo at position off the grid. Its path is kept in photoPaths, so the file is deleted
 * once the defect is saved.
 */
class PhotoDeleteClickListener(private val adapter: PhotoGridAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val path = adapter.photos.removeAt(position)
        adapter.photoPaths.add(path)
        adapter.notifyDataSetChanged()
        adapter.callback?.removePhoto(path)
    }
}
