/*
 * Shows a label, a value text and a progress bar inside a ConstraintLayout. Construction inflates
 * the layout and binds it. It then passes two strings from the XML attributes through
 * updateCounts, which sets both texts and styles the bar's paint. updateCounts can be called again
 * later with new strings.
 */
package com.lorvarix.mobileuicomponentsandroid.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.viewbinding.ProgressBinding
import com.lorvarix.driverapp.R

class CountProgressWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
  private var binding: ProgressBinding? = null

  /**
   * The !! throws if this is read before construction finishes, because binding is only set in
   * init.
   */
  val progressbar: RectangularProgressBar get() = binding?.progressBar!!

  init {
    LayoutInflater.from(context)
        .inflate(R.layout.count_progress_widget, this, false)
        .also(::addView)
        .also { view: View ->
          binding = ProgressBinding
              .bind(view)
          val array = context.obtainStyledAttributes(attrs, R.styleable.CountProgressWidget)
          try {
            updateCounts(
                this,
                array.getString(0) ?: "",
                array.getString(1) ?: "")
          } finally {
            // Recycling in finally returns the TypedArray even if binding or updateCounts throws.
            array.recycle()
          }
        }
  }

  companion object {
    fun updateCounts(
        view: CountProgressWidget,
        count: String,
        value: String?,
    ) {
      view.binding?.labelText?.text = count
      view.binding?.valueText?.text = value
      // Each call reapplies the same stroke colour and the 6f stroke width to the bar's paint.
      view.binding?.progressBar?.paint?.color = ContextCompat.getColor(view.binding?.progressBar?.context!!, R.color.tachograph_blue)
      view.binding?.progressBar?.paint?.style = Paint.Style.STROKE
      view.binding?.progressBar?.paint?.strokeWidth = 6f
    }
  }
}
