/*
 * Shows an on-time summary (title, status, planned arrival and duration labels and their values)
 * inside a ConstraintLayout. Construction inflates and binds the layout, then fills the texts from
 * the OnTimeWidget styleable attributes through the companion's bindTexts. Callers can reuse
 * bindTexts to rebind any instance. The view getters give direct access to single views.
 */
package com.lorvarix.mobileuicomponentsandroid.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.viewbinding.OnTimeWidgetBinding
import com.lorvarix.driverapp.R

class OnTimeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = defaultValue,
) : ConstraintLayout(context, attrs, defStyle) {
  private var binding: OnTimeWidgetBinding? = null

  val onTimeStatusWidget get() = binding?.onTimeStatus

  // The views Home's next-job widget fills in; the status line doubles as the subtitle.
  val title get() = binding!!.onTimeTitle
  /**
   * These getters use !!, so they throw if read before init has bound the layout; binding is only
   * assigned there and is never reset afterwards.
   */
  val subtitle get() = binding!!.onTimeStatus
  val arrivalText get() = binding!!.arrivalValue
  val durationText get() = binding!!.durationValue
  val locationView get() = binding!!.locationView

  init {
    LayoutInflater.from(context)
        .inflate(R.layout.ontime_widget, this, false)
        .also { view: View ->
          addView(view)
          binding = OnTimeWidgetBinding
              .bind(view)
          context
              .obtainStyledAttributes(attrs, R.styleable.OnTimeWidget)
              .also { attrs: TypedArray ->
                try {
                  // Each index picks an entry of the OnTimeWidget styleable array; an absent entry
                  // yields an empty string.
                  bindTexts(
                      this,
                      title = attrs.getString(6) ?: "",
                      status = attrs.getString(5) ?: "",
                      plannedArrival = attrs.getString(7) ?: "",
                      plannedDuration = attrs.getString(8) ?: "",
                      arrivalValue = attrs.getString(0) ?: "",
                      durationValue = attrs.getString(3) ?: "")
                } finally {
                  attrs.recycle()
                }
              }
        }
  }

  companion object {
    /**
     * Takes the widget explicitly because it lives in the companion; null arguments are passed
     * straight to the text views.
     */
    fun bindTexts(
        view: OnTimeWidget,
        title: String?,
        status: String?,
        plannedArrival: String?,
        plannedDuration: String?,
        arrivalValue: String?,
        durationValue: String?,
    ) {
      view.binding?.onTimeTitle?.text = title
      view.binding?.onTimeStatus?.text = status
      view.binding?.plannedArrival?.text = plannedArrival
      view.binding?.plannedDuration?.text = plannedDuration
      view.binding?.arrivalValue?.text = arrivalValue
      view.binding?.durationValue?.text = durationValue
    }

    const val defaultValue = 0
  }
}
