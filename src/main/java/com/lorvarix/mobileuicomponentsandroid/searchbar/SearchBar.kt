/*
 * Inflates the search layout into this ConstraintLayout, checks that it holds the text input field
 * and its TextInputLayout, and keeps the root and the edit text in an InputBinding. The hint is
 * then read from the XML attributes at index 0 of NoOpLock.SearchStyleable and assigned to
 * binding.input.
 */
package com.lorvarix.mobileuicomponentsandroid.searchbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.resources.NoOpLock
import app.viewbinding.InputBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lorvarix.driverapp.R

class SearchBar
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    // Set in init after both required views were found, so it is non-null once construction ends.
    var binding: InputBinding? = null

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(
            R.layout.search,
            this,
            false
        )

        addView(view)

        // Fails like a generated view binding when a view of the layout is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val editText = requireChild<TextInputEditText>(R.id.text_input_editText)
        requireChild<TextInputLayout>(R.id.text_input_layout)

        binding = InputBinding(view as ConstraintLayout, editText)

        // The TypedArray has to be recycled after use; finally makes sure this happens even if
        // reading the attribute throws.
        context.obtainStyledAttributes(attrs, NoOpLock.SearchStyleable).apply {
            try {
                // The index is a position in the SearchStyleable array; a missing attribute gives
                // null, which becomes an empty hint.
                val hint = getString(0) ?: ""
                binding?.input?.hint = hint
            } finally {
                recycle()
            }
        }
    }
}
