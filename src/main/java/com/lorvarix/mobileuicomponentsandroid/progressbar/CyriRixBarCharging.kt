/*
 * Inflates the charging progress layout into this ConstraintLayout and checks that each view it
 * expects is present, throwing NullPointerException with the missing resource name otherwise. The
 * width of the progress bar ends up in progressBarWidth: it is read right away if the bar is
 * already laid out, or else an EvChargingLayoutListener built with this view is registered on the
 * bar.
 */
package com.lorvarix.mobileuicomponentsandroid.progressbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import app.cyririx.EvChargingLayoutListener
import com.lorvarix.driverapp.R

class CyriRixBarCharging @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var progressBarWidth: Int = 0

    init {
        val inflater = LayoutInflater.from(context)
        // Passing this as parent with attachToRoot false gives the inflated root layout params
        // from this layout while leaving the attach to the addView below.
        val progressView = inflater.inflate(
            R.layout.include_progress_charging,
            this,
            false
        )
        addView(progressView)

        // Fails like a generated view binding when a view of the layout is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(progressView, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + progressView.resources.getResourceName(id)
                )

        // The returned views are discarded here; these calls only verify that the layout contains
        // each id.
        requireChild<View>(R.id.marker25)
        requireChild<View>(R.id.marker50)
        requireChild<View>(R.id.marker75)
        val progressBar = requireChild<ProgressBar>(R.id.progressBar)
        requireChild<ProgressBar>(R.id.progressBarSecondary)
        requireChild<View>(R.id.spacer)
        requireChild<View>(R.id.spacer2)
        requireChild<View>(R.id.spacer3)
        requireChild<View>(R.id.spacer4)
        requireChild<TextView>(R.id.text_range25)
        requireChild<TextView>(R.id.text_range50)
        requireChild<TextView>(R.id.text_range75)

        // measuredWidth is only meaningful once the bar has been laid out and no new layout is
        // pending; before the first measure it reads 0.
        if (ViewCompat.isLaidOut(progressBar) && !progressBar.isLayoutRequested) {
            progressBarWidth = progressBar.measuredWidth
        } else {
            progressBar.addOnLayoutChangeListener(EvChargingLayoutListener(this))
        }
    }
}
