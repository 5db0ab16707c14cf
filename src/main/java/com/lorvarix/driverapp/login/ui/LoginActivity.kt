/*
 * Signs the driver in and routes them on. The login button opens the authorization URL in a
 * browser, and the result comes back through the shared AuthConfig.authenticationListener, which
 * this activity points at itself. A successful callback marks userLoggedIn and retrieves the user
 * settings; a failed one hides the spinner and shows the error text. Three launchers start in
 * lifecycleScope at creation. A fresh start with a stored non-empty token skips the button and
 * goes straight to settings. proceedWithLogin finally opens onboarding or Home and finishes this
 * activity.
 */
package com.lorvarix.driverapp.login.ui

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.callbacks.Callback
import app.driver.LifecycleLoggingActivity
import app.gartadex.VehicleCheckMonitorViewModel
import app.listeners.BundleCallback
import app.login.EvStatusLauncher
import app.login.PersonSettingsLauncher
import app.login.ZenriNixLauncher
import app.login.setUpViewsContinuation
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.RetrieveUserSettingsCoroutine
import app.auth.AuthenticationImpl
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.databinding.ActivityLoginBinding
import com.lorvarix.driverapp.home.ui.MainActivity
import com.lorvarix.driverapp.onboarding.ui.OnBoardingActivity
import com.lorvarix.usersettings.model.ZenriNixDTO
import config.AuthConfig
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * The launcher. Signs the driver in through the browser (the redirect lands in BrowserActivity),
 * then reads the person settings, the driver assignment and the vehicle's EV details before Home,
 * or onboarding on the first run.
 */
class LoginActivity : LifecycleLoggingActivity() {

    private lateinit var binding: ActivityLoginBinding

    /**
     * Resolved from Koin on the first call to loginViewModel(), not when the activity is created.
     */
    private val loginViewModelLazy = lazy { get<LoginViewModel>() }
    val monitorViewModelLazy = lazy { get<VehicleCheckMonitorViewModel>() }
    /**
     * Its initializer returns null, so this lazy only ever yields null.
     */
    val bundleCallbackLazy = lazy<BundleCallback?> { null }
    private val prefs: SharedPreferences by inject()

    /** True once the driver has signed in here, rather than arriving with a stored token. */
    var userLoggedIn = false
    var zenriNix: ZenriNixDTO? = null
    /**
     * Kept so onDestroy can tell whether the global listener is still the one this activity
     * installed.
     */
    private var authListener: Callback? = null

    fun loginViewModel(): LoginViewModel = loginViewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Driverapp)
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AuthConfig.authenticationListener = object : Callback {
            override fun onSelect(value: String) {
                userLoggedIn = true
                retrieveUserSettings()
            }

            override fun onFinish() {
                setLoading(false)
                binding.errorText.visibility = View.VISIBLE
            }
        }.also { authListener = it }
        binding.loginButton.setOnClickListener { signIn() }

        lifecycleScope.launch { PersonSettingsLauncher(this@LoginActivity).start() }
        lifecycleScope.launch { ZenriNixLauncher(this@LoginActivity).start() }
        lifecycleScope.launch { EvStatusLauncher(this@LoginActivity).start() }

        // Skipped when the activity is recreated with saved state, so a rotation does not start
        // the settings retrieval again; the token is read from the SharedPreferences that Koin
        // provides.
        if (savedInstanceState == null && !app.di4.KoinHolder.getKoin().get<SharedPreferences>().getString("token", null).isNullOrEmpty()) {
            retrieveUserSettings()
        } else {
            setLoading(true)
            lifecycleScope.launch { setUpViewsContinuation() }
        }
    }

    override fun onDestroy() {
        // The global listener is reset only if it is still this activity's own. A no-op callback
        // then keeps late sign-in results away from a destroyed activity, while a listener
        // installed by another screen is left alone.
        if (AuthConfig.authenticationListener === authListener) {
            AuthConfig.authenticationListener = object : Callback {
                override fun onSelect(value: String) {}

                override fun onFinish() {}
            }
        }
        authListener = null
        super.onDestroy()
    }

    private fun signIn() {
        binding.errorText.visibility = View.GONE
        // The single AuthenticationImpl writes the PKCE state and challenge the URL carries.
        app.di4.KoinHolder.navigator
        val url = AuthenticationImpl.buildAuthorizationUrl(
            AuthConfig.authorizationURL, AuthConfig.clientId, AuthConfig.redirectURI
        )
        // ACTION_VIEW hands the URL to whichever app handles it, normally the browser.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun retrieveUserSettings() {
        setLoading(true)
        val viewModel = loginViewModel()
        // Runs in the view model's scope, so failures go to its exceptionHandler rather than
        // crashing this activity.
        viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
            RetrieveUserSettingsCoroutine(viewModel)()
        }
    }

    /**
     * The spinner and the login button are never visible together.
     */
    fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        binding.loginButton.visibility = if (loading) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Ends sign-in: onboarding on the first run (its EV pages for an EV), else Home.
         */
        fun proceedWithLogin(activity: LoginActivity, zenriNix: ZenriNixDTO?, isEv: Boolean) {
            // onboarding_shown is written by OnBoardingActivity once its last page is passed, so
            // onboarding appears until then; isEv only affects that branch.
            val next = if (activity.prefs.getBoolean("onboarding_shown", false)) {
                Intent(activity, MainActivity::class.java)
            } else {
                Intent(activity, OnBoardingActivity::class.java).putExtra("is_ev", isEv)
            }
            activity.startActivity(next)
            // Finishing keeps Back from returning to the login screen.
            activity.finish()
        }
    }
}
