/*
 * Shows the vehicle search screen, choosing a full-screen or dialog theme from the isTablet
 * resource and locking phones to portrait.
 */
package com.lorvarix.driverapp.obdabex.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import app.driver.LifecycleLoggingActivity
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.databinding.ActivityVehicleSearchBinding
import app.util2.ActivityUtils

class VehicleSearchActivity : LifecycleLoggingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme must run before super.onCreate and setContentView so the chosen theme applies
        // to the inflated layout.
        if (!resources.getBoolean(R.bool.isTablet)) {
            setTheme(R.style.Theme_Driverapp)
        } else {
            setTheme(R.style.Theme_Driverapp_Dialog)
        }
        super.onCreate(savedInstanceState)

        val binding = ActivityVehicleSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Tablet status is checked here through ActivityUtils, not the resource flag; only
        // non-tablets get the portrait lock.
        if (!ActivityUtils.isTablet(this@VehicleSearchActivity)) {
            // phone can only be in the portrait mode
            this@VehicleSearchActivity.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
