package app.ontime.adapters

import android.view.View

/**
 * The delete icon of a photo cell: drops the photo from the list and reports it.
 */
class PhotoClickListener(private val adapter: PhotoAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val url = adapter.photoUrls.removeAt(position)
        adapter.notifyDataSetChanged()
        adapter.onTimePhotoListener.removePhoto(url)
    }
}
