/*
 * Receives the OAuth authorization redirect and finishes the code-for-token login. onCreate shows
 * a progress layout and collects the view model's auth state while the activity is at least
 * STARTED. onResume reads the redirect from the intent, checks the state value, and launches the
 * login with the code and code verifier. AuthStateCollector reacts to the resulting states and
 * closes the activity.
 */
package com.lorvarix.authentication.view

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import config.AuthConfig
import config.AuthConstants
import app.auth.login.loginCoroutine
import app.auth.login.LoginViewModel
import app.di4.KoinHolder
import app.ui.progress.ProgressLayoutBinding
import com.lorvarix.authentication.model.AuthRequestData
import com.lorvarix.authentication.model.GrantType
import kotlinx.coroutines.launch
import okhttp3.Credentials
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class BrowserActivity: AppCompatActivity(),KoinComponent {

    /**
     * This is set in onCreate, and AuthStateCollector reads its progress bar.
     */
    lateinit var binding :ProgressLayoutBinding

    companion object {
        internal const val DEFAULT_FLAGS = 0
    }

    /**
     * Koin lookups made through this component go to the container held by KoinHolder.
     */
    override fun getKoin(): Koin {
        return KoinHolder.getKoin()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressLayoutBinding.inflate(getLayoutInflater())
        val view = binding.root
        setContentView(view)

        lifecycleScope.launch {
            // Collection restarts on each return to STARTED and is cancelled below it, so states
            // are only handled while the activity is visible.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(AuthStateCollector(this@BrowserActivity))
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val dataString = intent.data
        if (dataString != null) {
            // This is a substring match, so any URI containing the configured redirect URI passes.
            if (dataString.toString().contains(AuthConfig.redirectURI)) {
                Logger.LogPrinter.verbose("AuthLib", "Redirect URI present")

                val uri = Uri.parse(dataString.toString())
                val queryState = uri.getQueryParameter("state")
                val queryCode = uri.getQueryParameter("code")
                // A mismatched state or a missing code does nothing, and the activity stays open.
                if (queryState == AuthConstants.state && queryCode != null) {
                    // OkHttp builds a Basic authorization value from the client id and secret.
                    viewModel.auth.token =
                        Credentials.basic(AuthConfig.clientId, AuthConfig.clientSecret)
                    val data = AuthRequestData(
                        GrantType.AUTHORIZATION_CODE.toString(),
                        AuthConfig.redirectURI,
                        AuthConstants.codeVerifier,
                        queryCode
                    )
                    // Clearing the data stops a later onResume from submitting the same code
                    // again.
                    intent.data = null
                    // Running in viewModelScope keeps the login alive through activity recreation.
                    viewModel.viewModelScope.launch {
                        loginCoroutine(viewModel, data)
                    }
                }
            }

        }
    }

    private val viewModel: LoginViewModel by viewModel()


}
