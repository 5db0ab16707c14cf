/*
 * Sets the app theme, inflates the layout through view binding and locks the screen to portrait on
 * devices that ActivityUtils does not report as tablets.
 */
package com.lorvarix.driverapp.galbelor.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.databinding.ActivityGalbeLorBinding
import app.galbelor.thumbnails.ImagePickerActivity
import app.util2.ActivityUtils

@Suppress("UNUSED")
class GalbeLorActivity : ImagePickerActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the views created during
        // creation.
        setTheme(R.style.Theme_Driverapp)

        super.onCreate(savedInstanceState)

        val binding = ActivityGalbeLorBinding.inflate(layoutInflater)

        setContentView(binding.root)

        if (ActivityUtils.isTablet(this).not())
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
