package app.maps

/**
 * Told that a photo was removed from a photo list.
 */
interface RefreshCallback {
    fun removePhoto(imageUrl: String)
}
