/*
 * Fills the charge station detail card from the shared view model's selected charge point whenever
 * it changes while the fragment's view is at least started. observe starts one coroutine in the
 * view lifecycle scope, so it is cancelled when the view is destroyed. For each non-null emission
 * the code resets the street view where needed, rewrites the text fields, and rebuilds the
 * connector rows from scratch. It then builds the styled availability text, rebinds the navigate
 * button and moves the panorama to the new position. A null emission leaves the card as it was.
 */
package app.chargestation.detail

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.util2.ActivityUtils
import com.google.android.gms.maps.model.LatLng
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.home.ui.chargestation.detail.ChargeStationDetailFragment
import com.lorvarix.mobileuicomponentsandroid.widget.WidgetView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Reads and writes the fragment's binding through binding!!, so it must only run while the
 * fragment has a view, or a NullPointerException is thrown.
 */
class ViewUpdatesObserver(private val fragment: ChargeStationDetailFragment) {

    /**
     * Returns as soon as the outer coroutine is launched and does not wait for collection to end;
     * calling it again starts a second, parallel collector.
     */
    suspend fun observe() {

        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view drops below STARTED and is relaunched when it
            // returns, so no views are touched while the fragment is stopped.
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    fragment.sharedViewModel.value.selectedChargePointState.collect { chargePoint ->
                        if (chargePoint != null) {
                            // With Play services the panorama is reset only while its card is
                            // hidden; without them it is reset on every emission.
                            if (ActivityUtils.isGooglePlayServicesAvailable(fragment.requireContext())) {
                                // reset the street view while its card is not shown
                                if (fragment.binding!!.chargeStationDetail.streetViewPanoramaCard.visibility != View.VISIBLE) {
                                    fragment.resetStreetViewPanorama()
                                }
                            } else { // without Google Play services the street view is reset as well
                                fragment.resetStreetViewPanorama()
                            }

                            // text
                            fragment.binding!!.chargeStationDetail.name.text =
                                chargePoint.name
                            fragment.binding!!.chargeStationDetail.address.text = chargePoint.address
                            fragment.binding!!.chargeStationDetail.brand.text = chargePoint.brand

                            // connectors
                            fragment.binding!!.chargeStationDetail.connectors.removeAllViews()
                            // The container was cleared just above, so a station with null or
                            // empty connectors shows no rows and none from the previous station
                            // remain.
                            chargePoint.connectors?.forEach { connectorDto ->
                                val pointType =
                                    connectorDto.typeName ?: fragment.getString(
                                        R.string.type,
                                        connectorDto.typeId
                                    )
                                // Inflating with a null root means the layout_* attributes of the
                                // XML root are not applied, and addView later gives the row
                                // default layout params.
                                val connectorView = fragment.layoutInflater.inflate(
                                    R.layout.include_connector_plug,
                                    null
                                ) as WidgetView
                                val connectorTitle = fragment.getString(R.string.plug_type)
                                val context = fragment.requireContext()
                                // Example: maxPowerLevel 22.5 with powerCategory "AC" looks up
                                // power_type_ac_short and gives "22", a space, the kw string, " -
                                // " and that string, since toInt truncates. A null maxPowerLevel
                                // gives "".
                                val connectorPowerLevel = connectorDto.maxPowerLevel?.let {
                                    val power = it.toDouble()
                                    val powercategory = connectorDto.powerCategory
                                    // e.g. "power_type_<category>_short"; empty when no such string exists
                                    val resourceId = context.resources.getIdentifier(
                                        "power_type_" + powercategory?.lowercase() + "_short",
                                        "string", context.packageName
                                    )
                                    // getIdentifier returns 0 when no string of that name exists,
                                    // for instance when powerCategory is null and the name becomes
                                    // power_type_null_short; the text then ends in " - ".
                                    val powerCategoryText = if (resourceId == 0) {
                                        ""
                                    } else {
                                        context.getString(resourceId)
                                    }
                                    power.toInt().toString() + " " + context.getString(
                                        R.string.kw
                                    ) + " - " + powerCategoryText
                                } ?: ""
                                connectorView.showContent(
                                    connectorTitle,
                                    pointType,
                                    connectorPowerLevel,
                                    R.drawable.ic_transparent
                                )
                                fragment.binding!!.chargeStationDetail.connectors.addView(connectorView)
                            }
                            // Distance and power texts are cleared on every emission rather than
                            // filled from the charge point.
                            fragment.binding!!.chargeStationDetail.distanceText.text = ""
                            fragment.binding!!.chargeStationDetail.powerText.text = ""

                            // charge point availability
                            val availabilityView = fragment.binding!!.chargeStationDetail.availability
                            val context = fragment.requireContext()
                            val availableText = fragment.getString(R.string.available)
                            // The bold span is exclusive, so the following space and unit text do
                            // not inherit it; the unit span covers only the unit text.
                            availabilityView.text = SpannableStringBuilder().apply {
                                append(
                                    chargePoint.pointsAvailability, TextAppearanceSpan(context,
                                        R.style.spannedValueStyleBold), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                append(" ")
                                append(availableText,
                                    TextAppearanceSpan(context, R.style.spannedUnitStyleRegular), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            }
                            // A new listener replaces the previous one on each emission, so
                            // navigation always targets the charge point shown last.
                            fragment.binding!!.chargeStationDetail.navigateButton.setOnClickListener(
                                DirectionsClickListener(
                                    fragment,
                                    chargePoint,
                                )
                            )

                            // move to the location in street view map
                            val target = LatLng(chargePoint.latitude, chargePoint.longitude)
                            // streetViewPanorama may still be null, in which case the position is
                            // not set for this emission.
                            fragment.streetViewPanorama?.setPosition(target)
                        }
                    }
                }
            }
        }
    }
}
