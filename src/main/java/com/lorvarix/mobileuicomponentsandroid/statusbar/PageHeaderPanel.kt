/*
 * Inflates the page header layout, checks that it holds its three icons and two labels, and keeps
 * them in a StatusRowBinding. The title, subtitle and three drawable ids are read from the
 * NoOpLock.HeaderStyleable attributes and handed to setHeader; an id that does not resolve becomes
 * null so that icon is left unchanged. Callers reach the views afterwards through the read-only
 * properties, which go through binding, and can call setHeader again or set leftImageResource.
 */
package com.lorvarix.mobileuicomponentsandroid.statusbar

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.resources.NoOpLock
import app.viewbinding.StatusRowBinding
import com.lorvarix.driverapp.R

class PageHeaderPanel
@JvmOverloads
constructor(context: Context,
            attrs: AttributeSet?,
            defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {

    var binding: StatusRowBinding? = null

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(
            R.layout.page_header_panel,
            this,
            false
        )
        addView(view)
        val wrapper = view as ConstraintLayout

        // Fails like a generated view binding when a view of the layout is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val iconOne = requireChild<AppCompatImageView>(R.id.headerDrawableLeft)
        val iconTwo = requireChild<AppCompatImageView>(R.id.headerDrawableRight)
        val iconThree = requireChild<AppCompatImageView>(R.id.headerExpandDetails)
        val labelOne = requireChild<TextView>(R.id.headerSubTitle)
        val labelTwo = requireChild<TextView>(R.id.headerTitle)

        // The root is passed for the first two slots; rootlayout below reads it back through the
        // wrapper field.
        binding = StatusRowBinding(wrapper, wrapper, iconOne, iconTwo, iconThree, labelOne, labelTwo)

        val typedArray = context.obtainStyledAttributes(attrs, NoOpLock.HeaderStyleable)
        try {
            // Indices are positions in HeaderStyleable: 4 title, 3 subtitle, 0 left, 1 right, 2
            // expand icon.
            val title = typedArray.getString(4)
            val subTitle = typedArray.getString(3)
            // A missing attribute gives 0; getResourceName(0) throws NotFoundException, so
            // hasResource returns false and the value becomes null.
            val leftImageAsset = typedArray.getResourceId(0,
                0
            )
                .let {
                    if (hasResource(it)) {
                        it
                    } else {
                        null
                    }
                }
            val rightImageAsset = typedArray.getResourceId(1,
                0
            )
                .let {
                    if (hasResource(it)) {
                        it
                    } else {
                        null
                    }
                }
            val expandedImageAsset = typedArray.getResourceId(2,
                0
            )
                .let {
                    if (hasResource(it)) {
                        it
                    } else {
                        null
                    }
                }

            // Called within try so the TypedArray is recycled in finally even if setHeader throws.
            setHeader(
                title = title,
                subTitle = subTitle,
                leftImageAsset = leftImageAsset,
                rightImageAsset = rightImageAsset,
                expandedImageAsset = expandedImageAsset,
            )
        } finally {
            typedArray.recycle()
        }
    }

    // Resolves an id by asking for its name: a known id returns true, and one that throws
    // Resources.NotFoundException returns false.
    fun hasResource(resourceId: Int): Boolean {
        context?.apply {
            try {
                // This return leaves hasResource itself, not just the apply block.
                return resources.getResourceName(resourceId) != null
            } catch (nof: Resources.NotFoundException) {
                return false
            }
        }
        // Reached only when context is null.
        return false
    }

    // binding is set in init, so these give the views; they throw NullPointerException if
    // binding is later set to null.
    val rootlayout: ConstraintLayout get() = binding?.wrapper!!
    // iconOne holds headerDrawableLeft, iconTwo headerDrawableRight and iconThree
    // headerExpandDetails.
    val leftImageButton: AppCompatImageView get() = binding?.iconOne!!
    val rightImageButton: AppCompatImageView get() = binding?.iconTwo!!
    val expandableChevron: AppCompatImageView get() = binding?.iconThree!!
    // labelTwo is the headerTitle view and labelOne is headerSubTitle, so the numbering does not
    // follow the property names.
    val headerTitle: TextView get() = binding?.labelTwo!!
    val subHeaderTitle: TextView get() = binding?.labelOne!!

    /** The left icon's image. */
    var leftImageResource: Int = 0
        set(value) {
            // The new image is applied at once, and no color filter is set here, unlike the icons
            // set through setHeader.
            field = value
            leftImageButton.setImageResource(value)
        }

    // Texts are always assigned, so a null title or subtitle clears the label; each icon changes
    // only if its id is non-null, leaving the current image and tint otherwise.
    fun setHeader(
        title: String?,
        subTitle: String?,
        leftImageAsset: Int?,
        rightImageAsset: Int?,
        expandedImageAsset: Int?
    ){
        binding?.labelTwo?.text = title
        binding?.labelOne?.text = subTitle

        (leftImageAsset)?.let {
            binding?.iconOne?.setImageResource(it)
            // Each icon that is set is tinted with app_vehicle_header_main, resolved against the
            // current theme.
            binding?.iconOne?.setColorFilter(
                resources.getColor(
                    R.color.app_vehicle_header_main,
                    context.theme
                )
            )
        }

        (rightImageAsset)?.let {
            binding?.iconTwo?.setImageResource(it)
            binding?.iconTwo?.setColorFilter(
                resources.getColor(
                    R.color.app_vehicle_header_main,
                    context.theme
                )
            )
        }

        (expandedImageAsset)?.let {
            binding?.iconThree?.setImageResource(it)
            binding?.iconThree?.setColorFilter(
                resources.getColor(
                    R.color.app_vehicle_header_main,
                    context.theme
                )
            )
        }
    }
}
