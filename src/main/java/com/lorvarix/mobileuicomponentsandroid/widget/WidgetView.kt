/*
 * Builds a row with a title, a subtitle, a value text and an optional tinted icon. It is filled
 * first from the WidgetView XML attributes, then through showContent or the single setters. The
 * constructor inflates the row layout and keeps its binding. It then reads the styled attributes
 * and recycles them in finally, even if reading throws. setDetailText and badgeNum both write the
 * same value text, so whichever runs last is shown.
 */
package com.lorvarix.mobileuicomponentsandroid.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvarix.driverapp.R
import app.viewbinding.MileageRowBinding

class WidgetView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.include_widget, this, false)
        addView(view)
        binding = MileageRowBinding.bind(view)

        with(context.obtainStyledAttributes(attrs, R.styleable.WidgetView)) {
            try {
                // The indices come from R.styleable.WidgetView; a missing text attribute becomes an
                // empty string.
                val title = getString(R.styleable.WidgetView_title) ?: ""
                val subTitle = getString(R.styleable.WidgetView_subTitle) ?: ""
                val detail = getString(R.styleable.WidgetView_detail) ?: ""
                // Only pass the icon on when it refers to an existing resource.
                val icon = getResourceId(R.styleable.WidgetView_iconRes, 0).let {
                    // getResourceName throws NotFoundException for an id with no resource,
                    // including the default 0, so a missing or invalid iconRes becomes null.
                    try {
                        if (this@WidgetView.context?.resources?.getResourceName(it) != null) it else null
                    } catch (exception: Resources.NotFoundException) {
                        null
                    }
                }
                showContent(title, subTitle, detail, icon)
            } finally {
                recycle()
            }
        }
    }

    private var binding: MileageRowBinding? = null

    /**
     * The icon is only changed when an id is given; a null icon keeps whatever image and tint the
     * view already has.
     */
    fun showContent(title: String?, subTitle: String?, detail: String, icon: Int?) {
        binding?.titleView?.text = title
        binding?.subtitleView?.text = subTitle
        binding?.valueView?.text = detail

        if (icon != null) {
            binding?.iconView?.setImageResource(icon)
            binding?.iconView?.setColorFilter(resources.getColor(R.color.app_widget_icon, context.theme))
        }
    }

    fun setDetailText(text: String) {
        binding?.valueView?.text = text
    }

    // The home tiles set their texts one by one; a badge of 0 shows nothing.
    var title: String?
        get() = binding?.titleView?.text?.toString()
        set(value) { binding?.titleView?.text = value }

    var subTitle: String?
        get() = binding?.subtitleView?.text?.toString()
        set(value) { binding?.subtitleView?.text = value }

    /**
     * Example: 3 shows "3", while 0 or any negative value clears the value text; the stored number
     * is kept either way.
     */
    var badgeNum: Int = 0
        set(value) {
            field = value
            binding?.valueView?.text = if (value > 0) value.toString() else ""
        }
}
