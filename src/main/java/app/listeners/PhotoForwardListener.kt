package app.listeners

/**
 * Where a picked photo goes: the screen that asked for it is told the photo's path, and when the
 * driver may add one (the camera permission is granted) it opens the picker.
 */
interface PhotoForwardListener {
    fun onImageSelected(queryImageUrl: String)
    fun onCameraPermissionGranted()
}
