/*
 * Shows a charge station's detail screen from a view binding whose layout holds a Street View
 * panorama view and a placeholder image. onCreateView inflates the layout, creates the panorama
 * view and asks for the panorama asynchronously through a StreetViewReadyListener that holds this
 * fragment. Each lifecycle callback from onStart to onDestroyView is then passed on to that view,
 * as the Maps SDK view requires. onViewCreated wires the back button, hides it and skips the open
 * event when offline, and starts a ViewUpdatesObserver in the view's lifecycle scope.
 */
package com.lorvarix.driverapp.home.ui.chargestation.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.StreetViewPanoramaView
import com.lorvarix.driverapp.R
import app.analytics.MixpanelAnalytics.EventTracker
import app.analytics.Logger
import app.chargestation.detail.FragmentClickListener
import app.chargestation.detail.StreetViewReadyListener
import app.chargestation.detail.ViewUpdatesObserver
import databinding.FragmentChargeStationDetailBinding
import app.home.viewmodel.ChargeStationViewModel
import util.isOnline
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChargeStationDetailFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView, so every binding!! outside that window
     * throws.
     */
    var binding: FragmentChargeStationDetailBinding? = null
    var streetViewPanoramaView: StreetViewPanoramaView? = null
    var streetViewPanorama: StreetViewPanorama? = null
    @JvmField
    val sharedViewModel: Lazy<ChargeStationViewModel> = sharedViewModel()

    fun resetStreetViewPanorama() {
        // After onDestroyView the binding is null and binding!! throws, which is caught and logged
        // here instead of crashing.
        try {
            // INVISIBLE keeps the panorama's layout space, so the placeholder shown next does not
            // make the layout jump.
            binding!!.chargeStationDetail.streetViewPanorama.visibility = View.INVISIBLE
            binding!!.chargeStationDetail.placeHolderImage.visibility = View.VISIBLE
        } catch (e: Exception) {
            Logger.LogPrinter.error("Driver App", "resetStreetViewPanorama exception", e)
        }
    }

    companion object {
        /**
         * Passed to FragmentClickListener for the back button.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_charge_station_detail, container, false)
        binding = FragmentChargeStationDetailBinding.bind(root)
        streetViewPanoramaView = binding!!.chargeStationDetail.streetViewPanorama
        // The view must get onCreate with the saved state before the panorama is requested.
        streetViewPanoramaView!!.onCreate(savedInstanceState)
        // The panorama arrives later through the listener, which holds this fragment.
        streetViewPanoramaView!!.getStreetViewPanoramaAsync(StreetViewReadyListener(this))
        return binding!!.root
    }

    /** The panorama view is released together with the binding, as each new view makes its own. */
    override fun onDestroyView() {
        super.onDestroyView()
        if (streetViewPanoramaView != null) {
            // Destroy before dropping the reference so the view releases its resources; the null
            // then stops later callbacks from reaching a destroyed view.
            streetViewPanoramaView!!.onDestroy()
            streetViewPanoramaView = null
        }
        binding = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (streetViewPanoramaView != null) {
            streetViewPanoramaView!!.onLowMemory()
        }
    }

    override fun onPause() {
        super.onPause()
        if (streetViewPanoramaView != null) {
            streetViewPanoramaView!!.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (streetViewPanoramaView != null) {
            streetViewPanoramaView!!.onResume()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (streetViewPanoramaView != null) {
            // The panorama's state shares outState, and onCreate(savedInstanceState) reads it
            // back.
            streetViewPanoramaView!!.onSaveInstanceState(outState)
        }
    }

    override fun onStart() {
        super.onStart()
        if (streetViewPanoramaView != null) {
            streetViewPanoramaView!!.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        if (streetViewPanoramaView != null) {
            streetViewPanoramaView!!.onStop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.backBtn.setOnClickListener(
            FragmentClickListener(
                this, DEFAULT_INDEX
            )
        )

        if (!requireContext().isOnline()) {
            binding!!.backBtn.visibility = View.GONE
        }

        if (requireContext().isOnline()) {
            EventTracker.trackEvent(requireContext(), "charge_station_opened", null)
        }

        // The view lifecycle scope cancels the observer when the view is destroyed, before the
        // binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            ViewUpdatesObserver(this@ChargeStationDetailFragment).observe()
        }
    }
}
