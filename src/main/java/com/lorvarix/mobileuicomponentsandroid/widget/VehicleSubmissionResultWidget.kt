/*
 * Inflates a result card into this layout and fills in its title and description. A locked result
 * also gets a red tint and a lock icon. The binding is set once in the three-argument constructor,
 * which the two-argument one delegates to, so showResult works any time after construction.
 */
package com.lorvarix.mobileuicomponentsandroid.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvarix.driverapp.R
import app.viewbinding.VehicleSelectionBinding

class VehicleSubmissionResultWidget : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.vehicle_selection_widget, this, false)
        addView(view)
        binding = VehicleSelectionBinding.bind(view)
    }

    private var binding: VehicleSelectionBinding? = null

    fun showResult(title: String?, description: String?, isUnlocked: Boolean) {
        binding?.titleView?.text = title
        binding?.descriptionView?.text = description
        // An unlocked result leaves the tint and icon as they already are.
        if (!isUnlocked)
        {
            binding?.resultLayout?.background?.setTint(resources.getColor(R.color.tachograph_red))
            binding?.iconView?.setImageResource(R.drawable.ic_lock)
        }
    }
}
