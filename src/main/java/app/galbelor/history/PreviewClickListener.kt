/*
 * Builds a new ImageView for each tap and shows it in a dialog with an OK button.
 */
package app.galbelor.history

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog

/**
 * Shows a tapped photo thumbnail larger, in a dialog.
 */
class PreviewClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val preview = ImageView(view.context)
        preview.adjustViewBounds = true
        // The cast requires the tapped view to be an ImageView; the dialog shows that view's own
        // drawable.
        preview.setImageDrawable((view as ImageView).drawable)
        AlertDialog.Builder(view.context)
            .setView(preview)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
