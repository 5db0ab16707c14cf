package app.listeners

/** Told when the driver answered the location permission request. */
interface LocationGrantedListener {
    fun onLocationGranted()
}
