/*
 * Dialog button listener that dismisses the dialog, whichever button was pressed.
 */
package app.galbelor.thumbnails

import android.content.DialogInterface

/** Closes the dialog. */
class CancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
