package app.vehiclecheck.ui

import app.maps.RefreshCallback

class RefreshListener (private val fragment: DefectDialogFragment) : RefreshCallback {
    /**
     * The URL is ignored; only the grid height is recomputed after a removal.
     */
    override fun removePhoto(imageUrl: String) {
        fragment.updateGridHeight()
    }
}
