/*
 * Shows a job's on-time summary, customer details and a navigation control inside a
 * ConstraintLayout. Construction inflates and binds the layout. It then fills the texts from the
 * OnTimeWidget styleable attributes through bindJobDetails and setPlannedTexts, with no location,
 * so the navigation control starts without a listener. Callers later call bindJobDetails with real
 * data, which also decides how the navigation control responds.
 */
package com.lorvarix.mobileuicomponentsandroid.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.viewbinding.OnTimeJobDescriptionWidgetBinding
import app.widget.click.JobAddressClickListener
import app.widget.click.JobCoordinatesClickListener
import com.lorvarix.driverapp.R

class OnTimeJobDescriptionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = defaultValue,
) : ConstraintLayout(context, attrs, defStyle) {
  private var binding: OnTimeJobDescriptionWidgetBinding? = null

  /**
   * Null until the binding exists; gives callers the status text view to style or update.
   */
  val onTimeStatusWidget get() = binding?.onTimeStatus

  init {
    LayoutInflater.from(context)
        .inflate(R.layout.ontime_job_description, this, false)
        .also { view: View ->
          addView(view)
          binding = OnTimeJobDescriptionWidgetBinding
              .bind(view)
          context
              .obtainStyledAttributes(attrs, R.styleable.OnTimeWidget)
              .also { attrs: TypedArray ->
                try {
                  bindJobDetails(
                      title = attrs.getString(6) ?: "",
                      statusText = attrs.getString(5) ?: "",
                      plannedArrivalText = attrs.getString(7) ?: "",
                      plannedDurationText = attrs.getString(8) ?: "",
                      arrivalValue = attrs.getString(0) ?: "",
                      durationValue = attrs.getString(3) ?: "",
                      latitude = null,
                      longitude = null,
                      address = null,
                  )
                  // Independent of bindJobDetails: the two calls touch different views, so their
                  // order does not matter.
                  setPlannedTexts(
                      customerTitle = attrs.getString(2) ?: "",
                      contactName = attrs.getString(1) ?: "",
                      jobAddress = attrs.getString(4) ?: "",
                  )
                } finally {
                  attrs.recycle()
                }
              }
        }
  }

  @Suppress("MemberVisibilityCanBePrivate")
  fun setPlannedTexts(
      customerTitle: String?,
      contactName: String?,
      jobAddress: String?,
  ) {
    binding?.customerTitle?.text = customerTitle
    binding?.contactName?.text = contactName
    binding?.jobAddress?.text = jobAddress
  }

  /**
   * Sets every summary text and replaces the navigation listener on each call.
   */
  @Suppress("MemberVisibilityCanBePrivate")
  fun bindJobDetails(
      title: String?,
      statusText: String?,
      plannedArrivalText: String?,
      plannedDurationText: String?,
      arrivalValue: String,
      durationValue: String?,
      latitude: Double?,
      longitude: Double?,
      address: String?,
  ) {
    binding?.onTimeTitle?.text = title
    binding?.onTimeStatus?.text = statusText
    binding?.plannedArrival?.text = plannedArrivalText
    binding?.plannedDuration?.text = plannedDurationText
    binding?.arrivalValue?.text = arrivalValue
    binding?.durationValue?.text = durationValue
    // Coordinates win over the address and need both values. Latitude 51.5 with longitude null and
    // address "Main St" takes the address branch. Both null with address "" clears the listener,
    // so an earlier one cannot remain.
    if ((latitude != null) && (longitude != null)) {
      binding?.navigation?.setOnClickListener(JobCoordinatesClickListener(this, latitude, longitude))
    } else if (!address.isNullOrEmpty()) {
      binding?.navigation?.setOnClickListener(JobAddressClickListener(this, address))
    } else {
      binding?.navigation?.setOnClickListener(null)
    }
  }

  companion object {
    /**
     * Default defStyle used when none is passed to the constructor.
     */
    const val defaultValue = 0
  }
}
