package com.lorvarix.driverapp.home.ui

import android.os.Bundle
import app.driver.LifecycleLoggingActivity
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.databinding.ActivityMainBinding

/**
 * Home: hosts the nav graph of Home, Settings and the charge-station screens.
 */
class MainActivity : LifecycleLoggingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Driverapp)
        super.onCreate(savedInstanceState)
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)
    }
}
