/*
 * Inflates the discharging progress layout, checks its marker, bar, spacer and percentage text,
 * and keeps the root, marker and bar in a DividerBinding. progressBarWidth is filled as in the
 * charging bar, either now or through an EvDischargingLayoutListener registered with this view.
 * Two private helpers adjust the layout for a percentage: one changes the top margin and height of
 * the view held in binding.divider near 0 and 100, and the other moves the percentage text's
 * constraints relative to the marker.
 */
package com.lorvarix.mobileuicomponentsandroid.progressbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import util.DisplayUtils
import app.viewbinding.DividerBinding
import app.cyririx.EvDischargingLayoutListener
import com.lorvarix.driverapp.R

class CyriRixBarDischarging @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var progressBarWidth: Int = 0
    var binding: DividerBinding? = null

    init {
        val inflater = LayoutInflater.from(context)
        val progressView = inflater.inflate(
            R.layout.include_progress_discharging,
            this,
            false
        )
        addView(progressView)
        // Throws ClassCastException if the layout's root is not a ConstraintLayout.
        val wrapper = progressView as ConstraintLayout

        // Fails like a generated view binding when a view of the layout is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(progressView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + progressView.resources.getResourceName(id)
                )

        val marker = requireChild<View>(R.id.marker)
        val progressBar = requireChild<ProgressBar>(R.id.progressBar)
        requireChild<View>(R.id.spacer)
        requireChild<TextView>(R.id.text_percentage)

        // The binding is built only after every required child was found, so its views are never
        // null at this point.
        binding = DividerBinding(wrapper, marker, progressBar)

        if (ViewCompat.isLaidOut(progressBar) && !progressBar.isLayoutRequested) {
            progressBarWidth = progressBar.measuredWidth
        } else {
            progressBar.addOnLayoutChangeListener(EvDischargingLayoutListener(this))
        }
    }

    /**
     * Below 1 or above 99 the view gets a 6dp top margin and a height 6dp shorter, so margin plus
     * height still equals marker_height; for example 0.5 gives topMargin 6dp and height
     * marker_height minus 6dp, while 50 gives 0 and the full marker_height.
     */
    private fun setMarkerMargin(percentage : Double) {
        // Access the LayoutParams for the "marker" view
        val layoutParamsMaker =
            binding?.divider?.layoutParams as ConstraintLayout.LayoutParams

        if (percentage < 1 || percentage > 99) {
            layoutParamsMaker.topMargin = DisplayUtils.dpToPx(6).toInt()
            layoutParamsMaker.height = resources.getDimension(R.dimen.marker_height).toInt() - DisplayUtils.dpToPx(6).toInt()
        } else {
            layoutParamsMaker.topMargin = 0 // Reset margin for other percentages
            layoutParamsMaker.height = resources.getDimension(R.dimen.marker_height).toInt()
        }
    }
    /**
     * Works on a ConstraintSet copied from ev_progress_wrapper, so the other views' constraints
     * are kept and only text_percentage is changed before applyTo writes the set back.
     */
    private fun setTextConstraints(percentage: Double) {
        val constraintLayout = findViewById<ConstraintLayout>(R.id.ev_progress_wrapper)

        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)

        // Both horizontal sides are cleared first so that a side set on an earlier call does not
        // remain.
        constraintSet.clear(R.id.text_percentage, ConstraintSet.END)
        constraintSet.clear(R.id.text_percentage, ConstraintSet.START)

        // Constrain based on percentage
        when {
            // With only START tied to the marker, the text extends to the right; for example 3
            // aligns the text's left edge with the marker's left edge.
            percentage < 6 -> {
                // Constrain start of the text view to the marker's start
                constraintSet.connect(R.id.text_percentage, ConstraintSet.START, R.id.marker, ConstraintSet.START)
            }
            // Values 6 through 93, bounds included, fall through to the centered case below.
            percentage > 93 -> {
                // Constrain end of the text view to the marker's end
                constraintSet.connect(R.id.text_percentage, ConstraintSet.END, R.id.marker, ConstraintSet.END)
            }
            else -> {
                // Re-connect both START and END to the marker
                constraintSet.connect(R.id.text_percentage, ConstraintSet.END, R.id.marker, ConstraintSet.END)
                // With both sides tied to the marker and the default bias, the text is centered on
                // the marker; 50 lands here.
                constraintSet.connect(R.id.text_percentage, ConstraintSet.START, R.id.marker, ConstraintSet.START)
            }
        }

        constraintSet.applyTo(constraintLayout)
    }
}
