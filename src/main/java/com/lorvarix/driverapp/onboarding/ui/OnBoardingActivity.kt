/*
 * Shows the first-run pages and then opens Home. The is_ev extra picks the EV or the standard
 * string arrays for images, titles and texts. The pager gets one page per title, and the next
 * button calls handleClick. That call either advances one page or, on the last page, records that
 * onboarding was shown and opens Home.
 */
package com.lorvarix.driverapp.onboarding.ui

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import app.driver.LifecycleLoggingActivity
import app.onboarding.OnboardingPagerAdapter
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.databinding.ActivityOnboardingBinding
import com.lorvarix.driverapp.home.ui.MainActivity
import onboarding.ui.OnboardingClickHandler
import org.koin.android.ext.android.inject

/**
 * The first-run pages (the EV pages for an EV driver); the button steps through them, then Home.
 */
class OnBoardingActivity : LifecycleLoggingActivity() {

    private lateinit var binding: ActivityOnboardingBinding
    private val prefs: SharedPreferences by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Driverapp)
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val ev = intent.getBooleanExtra("is_ev", false)
        val images = resources.getStringArray(if (ev) R.array.onboarding_ev_images else R.array.onboarding_images)
        val titles = resources.getStringArray(if (ev) R.array.onboarding_ev_titles else R.array.onboarding_titles)
        val texts = resources.getStringArray(if (ev) R.array.onboarding_ev_texts else R.array.onboarding_texts)
        binding.pager.adapter = OnboardingPagerAdapter(
            this, titles.size, arrayListOf(*images), arrayListOf(*titles), arrayListOf(*texts)
        )
        binding.nextButton.setOnClickListener(OnboardingClickHandler(this, 0))
    }

    fun handleClick() {
        val next = binding.pager.currentItem + 1
        // With four pages, pressing on index 3 gives next 4, which is not below 4, so the flow
        // ends there.
        if (next < binding.pager.adapter!!.itemCount) {
            binding.pager.currentItem = next
        } else {
            // LoginActivity reads this flag to send later sign-ins straight to Home; apply writes
            // it in the background.
            prefs.edit().putBoolean("onboarding_shown", true).apply()
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
