/*
 * Checks that cancelling the job action sheet, as a back press does, removes its fragment from the
 * activity.
 */
package com.lorvarix.driverapp

import com.lorvarix.driverapp.ontime.ui.OnTimeJobActionBottomSheetFragment
import com.lorvarix.driverapp.testing.AppTest
import com.lorvarix.driverapp.testing.waitUntil
import org.junit.Test

class JobSheetBackTest : AppTest() {
    @Test
    fun backClosesTheActionSheetForGood() {
        val (jobs, sheet) = jobActions()
        sheet.cancel()
        waitUntil("the sheet removed") { jobs.supportFragmentManager.fragments.none { it is OnTimeJobActionBottomSheetFragment } }
    }
}
