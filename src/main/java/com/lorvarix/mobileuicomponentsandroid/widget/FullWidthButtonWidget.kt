/*
 * Wraps a single full-width button whose text, and icon when valid, come from XML attributes at
 * construction. Click handling bypasses the normal View mechanism. setOnClickListener only stores
 * the listener. The dispatch overrides call it when a touch is released, or when a centre or enter
 * key is released, and then pass the event on.
 */
package com.lorvarix.mobileuicomponentsandroid.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.viewbinding.SingleButtonBinding
import com.lorvarix.driverapp.R

class FullWidthButtonWidget : ConstraintLayout {
  private var binding: SingleButtonBinding? = null

  @JvmOverloads
  constructor(
      context: Context,
      attrs: AttributeSet?,
      defStyle: Int = 0,
  ) : super(context, attrs, defStyle) {
    LayoutInflater
        .from(context)
        .inflate(R.layout.full_width_widget_button, this, false)
        .also { view: View ->
          addView(view)
          binding = SingleButtonBinding
              .bind(view)
          context
              .obtainStyledAttributes(attrs, R.styleable.FullWidthButtonWidget)
              .also {
                try {
                  binding?.button?.text = it.getString(1) ?: ""
                  // Only use the icon attribute when it names an existing resource
                  val iconResource: Int? = it.getResourceId(0, 0).takeIf { resourceId ->
                    try {
                      // getResourceId returns 0 when the attribute is absent; getResourceName then
                      // throws NotFoundException, the filter yields null and no icon is set.
                      context.resources.getResourceName(resourceId) != null
                    } catch (e: Resources.NotFoundException) {
                      false
                    }
                  }
                  iconResource?.also { icon: Int ->
                    binding?.button?.setIconResource(icon)
                  }
                } finally {
                  it.recycle()
                }
              }
        }
  }

  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    // Fires on every ACTION_UP that reaches this view, then still lets children handle the event
    // normally.
    if (event.action == MotionEvent.ACTION_UP) clickListener?.onClick(this)
    return super.dispatchTouchEvent(event)
  }

  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    if (event.action == KeyEvent.ACTION_UP) {
      if ((event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (event.keyCode == KeyEvent.KEYCODE_ENTER)) {
        clickListener?.onClick(this)
      }
    }
    return super.dispatchKeyEvent(event)
  }

  private var clickListener: OnClickListener? = null

  override fun setOnClickListener(l: OnClickListener?) {
    // The listener is not forwarded to super, so only the two dispatch overrides above invoke it.
    clickListener = l
  }
}
