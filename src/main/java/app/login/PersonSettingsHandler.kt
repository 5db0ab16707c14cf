/*
 * Reacts to each last-sync time by loading the stored person settings. When settings exist and the
 * user is logged in, it registers Mixpanel super properties and identity, tracks user_login and
 * hands the same ids to the activity's bundle callback. Whenever settings exist, it then launches
 * RetrieveZenriNixCoroutine in the login view model scope.
 */
package app.login

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.analytics.MixpanelAnalytics
import app.login.viewmodel.RetrieveZenriNixCoroutine
import app.settings.di.ServiceLocator
import com.lorvarix.driverapp.login.ui.LoginActivity
import com.mixpanel.android.mpmetrics.MixpanelAPI
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.json.JSONObject

class PersonSettingsHandler(private val activity: LoginActivity) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // A 0L emission returns at once, loading no settings and starting no coroutine.
        if (value != 0L) {
            val personSettings = ServiceLocator.getSettingsDataSource().loadPersonSettings()

            // Null settings also end handling here, skipping both the analytics and the ZenriNix
            // retrieval.
            if (personSettings != null) {
                if (activity.userLoggedIn) {
                    Logger.LogPrinter.debug(
                        "Driver App",
                        "personSettings collected, user has logged in - sending EVENT_LOGIN and fetching driver assignment"
                    )

                    val personId: String? = personSettings.personId
                    val customerId: String? = personSettings.customerId
                    val customerName: String? = personSettings.customerName
                    val bundleCallback = activity.bundleCallbackLazy.value
                    val mpToken = MixpanelAnalytics.mixpanelToken
                    val mixpanel = MixpanelAPI.getInstance(activity, mpToken)
                    // Locking the MixpanelAPI instance keeps the properties, identify calls, event
                    // and flush together against other code that synchronizes on the same
                    // instance.
                    synchronized(mixpanel) {
                        val props = JSONObject().also {
                            // Null ids become empty strings in these properties and in the bundle,
                            // while identify below receives personId unchanged.
                            it.put("id", personId ?: "")
                            it.put("company", customerId ?: "")
                            it.put("companyName", customerName ?: "")
                            it.put("application", "Driver App")
                        }
                        mixpanel.registerSuperProperties(props)
                        mixpanel.identify(personId)
                        mixpanel.people.identify(personId)

                        MixpanelAnalytics.EventTracker.trackEvent(activity, "user_login", null)
                        // Flush sends the queued login event now instead of waiting for the
                        // library's next batch.
                        mixpanel.flush()
                    }
                    val bundle = Bundle()
                    bundle.putString("id", personId ?: "")
                    bundle.putString("company", customerId ?: "")
                    bundle.putString("companyName", customerName ?: "")
                    // With no callback set, the bundle is built and then discarded.
                    bundleCallback?.onBundle(bundle)
                }
                val loginViewModel = activity.loginViewModel()
                // Runs for every non-zero emission that has settings, whether or not the user is
                // logged in; failures go to the view model's exceptionHandler.
                loginViewModel.viewModelScope.launch(
                    context = loginViewModel.exceptionHandler,
                    block = { RetrieveZenriNixCoroutine(loginViewModel)() }
                )
            }
        }
    }
}
