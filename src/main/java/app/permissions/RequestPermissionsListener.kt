package app.permissions

import android.content.DialogInterface

/**
 * The OK button of the explanation dialog: asks for the permissions still missing.
 */
class RequestPermissionsListener(
    private val helper: PermissionHelper,
    private val permissions: Array<String>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        helper.requestMissingPermissions(permissions)
    }
}
