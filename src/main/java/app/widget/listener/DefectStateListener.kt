package app.widget.listener

import com.lorvarix.driverapp.galbelor.ui.GalbeLorFragment

/**
 * Told which state (good, N/A or defect, as its shown title) the driver chose for the checked
 * item. The selector's title buttons report through onDefectSelected.
 */
interface DefectStateListener : GalbeLorFragment.DefectCallback {
    fun onStateSelected(state: String?)

    override fun onDefectSelected(title: String) = onStateSelected(title)
}
