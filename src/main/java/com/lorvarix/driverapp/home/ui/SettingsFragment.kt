/*
 * Shows a settings screen, wiring three buttons to click listeners built from this fragment and 0,
 * and a label with the version text. While the fragment is at least started, it collects the
 * settings model's state, whose current value sendFeedbackEmail later reads. signOut runs logout
 * and then clears the database model on the IO dispatcher, then replaces the host activity with
 * the login activity in a fresh task. Back presses go to the home screen.
 */
package com.lorvarix.driverapp.home.ui

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.ActionButtonsBinding
import app.driver.LifecycleLoggingFragment
import app.settings.SettingsViewModel
import app.ui.listeners.ChecksStateClickListener
import app.ui.listeners.EmailClickListener
import app.ui.listeners.SettingsActionClickListener
import app.syterix.DatabaseViewModel
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.login.ui.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoinScope

class SettingsFragment : LifecycleLoggingFragment() {

    private val settingsModel by lazy { getKoinScope().get<SettingsViewModel>() }

    private val viewModel by lazy { getKoinScope().get<DatabaseViewModel>() }

    /**
     * Set in onCreateView and nulled in onDestroyView, so the !! in onViewCreated depends on
     * running within that same view lifecycle.
     */
    private var binding: ActionButtonsBinding? = null

    override fun handleBackPress() {
        findNavController().navigate(R.id.action_settingsFragment_to_HomeFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater
                .inflate(R.layout.fragment_settings, container, false).also {
                    binding = ActionButtonsBinding.bind(it)
                }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed views be collected while the fragment instance
        // itself lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Values are discarded; flowWithLifecycle stops collection when the fragment's lifecycle
        // falls below STARTED and restarts it on return.
        viewLifecycleOwner.lifecycleScope.launch {
            settingsModel.state
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect()
        }

        binding!!.apply {

            thirdButton.setOnClickListener(SettingsActionClickListener(this@SettingsFragment, 0))

            secondButton.setOnClickListener(
                    ChecksStateClickListener(this@SettingsFragment, 0))

            label.text = getString(R.string.version, "1.0.5")

            firstButton.setOnClickListener(
                    EmailClickListener(this@SettingsFragment, 0)
            )
        }
    }

    /** Signs out and clears the stored data, then restarts at the sign-in screen. */
    suspend fun signOut() {
                    // logout always runs before clear; the activity switch happens only if the
                    // fragment is still attached, otherwise data is cleared with no navigation.
                    withContext(Dispatchers.IO) {
                        settingsModel.logout()

                        viewModel.clear()

                        val host = activity
                        if (host != null) {
                            host.finish()

                            // NEW_TASK with CLEAR_TASK empties the existing task, so back cannot
                            // return to the signed-out screens.
                            val intent: Intent =
                                Intent(host, LoginActivity::class.java)
                                .addFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK)

                            host.startActivity(intent)
                        }
                    }
    }

    fun sendFeedbackEmail(customerSupportEmailAddress: String) {

        // A missing state value or null id becomes an empty string, giving a subject ending in
        // "1.0.5//)".
        val customerId: String = settingsModel.state.value?.customerId ?: ""

        val personId: String = settingsModel.state.value?.personId ?: ""

        val context = requireContext()

        val i = Intent(Intent.ACTION_SENDTO)

        i.type = "message/rfc822"

        // With release 14 and ids C1 and P2, the subject is "DriverApp Feedback
        // (Android/14/1.0.5/C1/P2)" and the body is empty.
        i.data = Uri.parse("mailto:$customerSupportEmailAddress?subject=${
            "DriverApp Feedback (Android/" +
                    "${Build.VERSION.RELEASE}/" +
                    "1.0.5/" +
                    "${customerId}/" +
                    "${personId})"}&body=")

        // Any exception, such as no app handling the intent, is caught and ignored, so the method
        // returns silently.
        try {
            context.startActivity(i)
        } catch (ex: Exception) {
            // do nothing
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
