/*
 * Shows up to six photo thumbnails loaded by URL with Glide, followed by an add-photo cell while
 * fewer than six photos exist. addPhoto appends a URL only if it is not already in the list, then
 * redraws the whole list. Each photo cell's delete icon gets a PhotoClickListener holding the
 * adapter and that cell's position. The add cell's button gets a DispatchClickListener with code
 * 1.
 */
package app.ontime.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorvarix.driverapp.R
import databinding.AddPhotoBinding
import databinding.ItemPhotoCellRoundedBinding
import app.ui.listeners.DispatchClickListener
import app.maps.RefreshCallback
import app.listeners.PhotoForwardListener

class PhotoAdapter(
    val context: Context?,
    @JvmField
    val photoListener: PhotoForwardListener,
    val onTimePhotoListener: RefreshCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type of the add-photo cell; photo cells use the default type from super, which is 0.
     */
    val addPhotoViewType = 1
    var photoUrls = ArrayList<String>()

    fun addPhoto(url: String) {
        if (!photoUrls.contains(url)) {
            photoUrls.add(url)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // An empty list shows no cells, not even the add cell. For example, 3 URLs give 4 items,
        // while 6 or more give exactly their own count.
        return if (photoUrls.isEmpty() || photoUrls.size >= 6) {
            photoUrls.size
        } else {
            photoUrls.size + 1 // +1 for last item
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The add cell sits at index photoUrls.size, one past the last photo, which matches the
        // extra item counted in getItemCount.
        if (photoUrls.size < 6 && position == photoUrls.size) {
            return addPhotoViewType
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PhotoViewHolder -> {
                // context is asserted non-null here, so binding a photo cell with a null context
                // throws.
                Glide.with(context!!)
                    .asDrawable()
                    .load(photoUrls[position])
                    .centerCrop()
                    .into(holder.binding.thumbnail)

                holder.binding.deleteIcon.setOnClickListener(PhotoClickListener(this, position))
            }

            is AddPhotoViewHolder -> {

            }

            else -> {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == addPhotoViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.add_photo, parent, false)
            val binding = AddPhotoBinding.bind(view)
            AddPhotoViewHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo_cell_rounded, parent, false)
            val binding = ItemPhotoCellRoundedBinding.bind(view)
            PhotoViewHolder(binding)
        }
    }

    inner class PhotoViewHolder(val binding: ItemPhotoCellRoundedBinding) : RecyclerView.ViewHolder(binding.root)
    inner class AddPhotoViewHolder(binding: AddPhotoBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Wired once when the holder is created rather than on each bind, since the add cell
            // carries no per-position data.
            binding.btnAddPhoto.setOnClickListener(DispatchClickListener(this@PhotoAdapter, 1))
        }
    }
}
