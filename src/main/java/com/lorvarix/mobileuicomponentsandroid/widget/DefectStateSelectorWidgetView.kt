/*
 * Hosts the defect-state selector layout in a ConstraintLayout and exposes its binding publicly.
 * The binding is set during construction, so it is non-null for callers once the view exists.
 */
package com.lorvarix.mobileuicomponentsandroid.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.viewbinding.DefectStateSelectorWidgetBinding
import com.lorvarix.driverapp.R

class DefectStateSelectorWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = defaultValue,
) : ConstraintLayout(context, attrs, defStyle) {
  var binding: DefectStateSelectorWidgetBinding? = null

  init {
    LayoutInflater.from(context)
        .inflate(R.layout.include_defect_state_selector, this, false)
        .also { view: View ->
          addView(view)
          binding = DefectStateSelectorWidgetBinding
              .bind(view)
        }
  }

  companion object {
    /**
     * Default defStyle passed to ConstraintLayout when the constructor is called without one.
     */
    const val defaultValue = 0
  }
}
