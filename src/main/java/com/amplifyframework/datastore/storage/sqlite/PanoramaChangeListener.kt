package com.amplifyframework.datastore.storage.sqlite

import android.view.View
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.model.StreetViewPanoramaLocation
import com.lorvarix.driverapp.home.ui.chargestation.detail.ChargeStationDetailFragment

/**
 * Shows the charge point's street view once a panorama was found for it, and the placeholder
 * image where there is none. (The app's own class; only the package is named after Amplify.)
 */
class PanoramaChangeListener(private val fragment: ChargeStationDetailFragment) :
    StreetViewPanorama.OnStreetViewPanoramaChangeListener {
    override fun onStreetViewPanoramaChange(location: StreetViewPanoramaLocation) {
        if (location.links == null) {
            fragment.resetStreetViewPanorama()
            return
        }
        val detail = fragment.binding?.chargeStationDetail ?: return
        detail.streetViewPanorama.visibility = View.VISIBLE
        detail.placeHolderImage.visibility = View.GONE
    }
}
