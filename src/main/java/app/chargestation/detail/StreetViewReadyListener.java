package app.chargestation.detail;

import com.amplifyframework.datastore.storage.sqlite.PanoramaChangeListener;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewSource;
import com.lorvarix.driverapp.home.ui.chargestation.detail.ChargeStationDetailFragment;
import com.lorvarix.live_events.database.entity.ChargePoint;

import app.home.viewmodel.ChargeStationViewModel;

/**
 * Configures the street view panorama of the charge station detail screen once it is ready
 * and moves it to the selected charge point.
 */
public final class StreetViewReadyListener implements OnStreetViewPanoramaReadyCallback {

    public final ChargeStationDetailFragment fragment;

  public StreetViewReadyListener(final ChargeStationDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Stores the panorama in the fragment and disables user interaction on it.
     *
     * @param streetViewPanorama the panorama that is ready
     */
    @Override
    public void onStreetViewPanoramaReady(final StreetViewPanorama streetViewPanorama) {

        // The panorama is stored in the fragment before it is configured.
        fragment.setStreetViewPanorama(streetViewPanorama);
        // Street names, navigation, zoom and panning are all disabled, so the view shows only what
        // setPosition chooses.
        streetViewPanorama.setStreetNamesEnabled(false);
        streetViewPanorama.setUserNavigationEnabled(false);
        streetViewPanorama.setZoomGesturesEnabled(false);
        streetViewPanorama.setPanningGesturesEnabled(false);
        // Set user event listener
        streetViewPanorama.setOnStreetViewPanoramaChangeListener(new PanoramaChangeListener(fragment));


        // The shared view model must already hold a ChargeStationViewModel, and its selection must
        // be a ChargePoint or null, or the casts fail.
        final ChargePoint chargePoint = (ChargePoint) ((ChargeStationViewModel) fragment.sharedViewModel.getValue()).getSelectedChargePoint().getValue();
        // With no selected charge point, the panorama keeps whatever position it starts with.
        if (chargePoint != null) {
            // OUTDOOR limits the lookup to outdoor panoramas.
            streetViewPanorama.setPosition(new LatLng(chargePoint.getLatitude(), chargePoint.getLongitude()), StreetViewSource.OUTDOOR);
        }
    }
}
