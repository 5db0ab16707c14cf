/*
 * After every edit, enables the save button only when the description is non-blank and a
 * roadworthiness state has been chosen.
 */
package app.vehiclecheck.ui

import android.text.Editable
import android.text.TextWatcher

class DescriptionWatcher (private val fragment: DefectDialogFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no implementation
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no implementation
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.binding.action.isEnabled =
            !fragment.binding.description.text.isNullOrBlank() && fragment.nonRoadWorthy != null
    }
}
