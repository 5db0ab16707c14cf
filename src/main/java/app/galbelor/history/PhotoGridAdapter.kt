/*
 * Feeds a grid of photo thumbnails, loaded with Glide from the paths held in photos. In edit mode
 * a trailing cell offers to add a photo and each thumbnail has a delete button, with clicks handed
 * to the add, delete and preview listener classes. In preview mode thumbnails are shrunk and carry
 * no controls. updatePhotos replaces the list and redraws.
 */
package app.galbelor.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.databinding.ItemPhotoCellBinding
import app.maps.RefreshCallback
import app.vehiclecheck.ui.PhotoPickerListener
import com.bumptech.glide.Glide
import com.lorvarix.driverapp.R

class PhotoGridAdapter(context: Context, val listener: PhotoPickerListener?,
													 val callback: RefreshCallback?, var previewMode: Boolean) :
	ArrayAdapter<Any?>(context, R.layout.item_photo_cell) {
	private val inflater: LayoutInflater = LayoutInflater.from(context)
	private lateinit var itemBinding: ItemPhotoCellBinding

	var photos: ArrayList<String> = ArrayList()
	var photoPaths: ArrayList<String> = ArrayList()
	var cachedPhotos: ArrayList<String> = ArrayList()


	/**
	 * Copies the given paths into both photos and cachedPhotos, so later edits to the caller's
	 * list do not reach the grid until this is called again.
	 */
	fun updatePhotos(photos: ArrayList<String>) {
		this.photos.clear()
		this.photos.addAll(photos)

		cachedPhotos.clear()
		cachedPhotos.addAll(photos)
		notifyDataSetChanged()
	}

	// At most six cells; outside preview mode an extra cell holds the add-photo button
	override fun getCount(): Int {
		// Six photos fill the grid with no add cell. With 2 photos the grid shows 3 cells in edit
		// mode and 2 in preview mode.
		return if (photos.size == 6) {
			6
		} else {
			if (previewMode) photos.size else photos.size + 1
		}
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		// Inflates a new cell on every call instead of reusing convertView, and itemBinding holds
		// only the most recent cell.
		val rowView = inflater.inflate(R.layout.item_photo_cell, null, false)
		itemBinding = ItemPhotoCellBinding.bind(rowView)
		val thumb = itemBinding.thumbnail
		val delete = itemBinding.deleteIcon
		val name = itemBinding.addPhotoText
		// The cell just past the last photo is the add-photo button. Preview mode never reaches it
		// because getCount leaves that cell out.
		if (position == photos.size) {
			thumb.setImageResource(R.drawable.add_photo_placeholder)
			thumb.setOnClickListener(AddPhotoClickListener(this))
			delete.visibility = View.GONE
		} else {
			val view = Glide.with(context.applicationContext).load(photos[position])
				.placeholder(R.drawable.ic_add_photo)
				.centerCrop()
			view.into(thumb)
			if (previewMode) {
				delete.visibility = View.GONE
				name.visibility = View.GONE
				val params1 = thumb.layoutParams
				params1?.height = name.context.resources.getDimensionPixelSize(R.dimen.grid_photos_size_preview)
				params1?.width = name.context.resources.getDimensionPixelSize(R.dimen.grid_photos_size_preview)
				thumb.layoutParams = params1
			} else {
				delete.visibility = View.VISIBLE
				name.visibility = View.GONE
				// The delete listener gets this cell's position, which refers to photos as it was
				// when the cell was drawn.
				delete.setOnClickListener(PhotoDeleteClickListener(this, position))
				thumb.setOnClickListener(PreviewClickListener())
			}
		}
		return rowView
	}

	companion object {
		const val DEFAULT_VIEW_TYPE = 0
	}
}
