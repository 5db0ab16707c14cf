/*
 * Hosts the defect-state save-and-continue layout in a ConstraintLayout and exposes its binding
 * publicly, through which callers reach the buttons once constructed.
 */
package com.lorvarix.mobileuicomponentsandroid.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.viewbinding.ButtonBarBinding
import com.lorvarix.driverapp.R

class DefectStateSaveContinueWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = defaultValue,
) : ConstraintLayout(context, attrs, defStyle) {
  var binding: ButtonBarBinding? = null

  init {
    // Passing this as root without attaching lets the inflated view take layout params from this
    // parent; it is added just below.
    LayoutInflater.from(context)
        .inflate(R.layout.include_defect_state_save_continue, this, false)
        .also { view: View ->
          addView(view)
          binding = ButtonBarBinding
              .bind(view)
        }
  }

  companion object {
    const val defaultValue = 0
  }
}
