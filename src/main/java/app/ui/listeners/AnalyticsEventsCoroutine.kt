/*
 * Collects the HomeFragment view model's analytics events, keeping only VehicleEvent values, and
 * hands each to an AnalyticsEventCollector that sends it to Mixpanel. Privacy activation and
 * assignment updates map their duration to next_journey for NEXT and today otherwise; idle and
 * dismissal send fixed release events. The call suspends for as long as the flow keeps emitting.
 */
package app.ui.listeners

import app.analytics.MixpanelAnalytics
import app.analytics.Logger
import com.lorvarix.driverapp.home.ui.HomeFragment
import com.lorvarix.usersettings.obdabex.model.Duration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance
import org.json.JSONObject
import app.events.VehicleEvent
import app.events.VehicleEvent.PrivacyActivated
import app.events.VehicleEvent.Idle
import app.events.VehicleEvent.AssignmentUpdated
import app.events.VehicleEvent.Dismissed

class AnalyticsEventsCoroutine(val fragment:HomeFragment) {
    suspend fun invokeSuspend() {
        fragment.homeViewModel.analyticsEvents.filterIsInstance<VehicleEvent>().collect(AnalyticsEventCollector(fragment))
    }

    class AnalyticsEventCollector(val fragment: HomeFragment): FlowCollector<VehicleEvent> {

        override suspend fun emit(value: VehicleEvent) {
            // Any VehicleEvent other than these four falls through with no tracking.
            when(value){
                is PrivacyActivated -> {
                    // Matching is by enum name; every name other than NEXT yields today.
                    val duration = if (value.duration.name == Duration.NEXT.name) {
                        "next_journey"
                    } else {
                        "today"
                    }
                    // requireContext throws if the fragment is detached when an event arrives.
                    MixpanelAnalytics.EventTracker.trackProperty(fragment.requireContext(), "activate_privacy", "request_time", duration, null)
                }
                is Idle -> {
                    MixpanelAnalytics.EventTracker.trackEvent(fragment.requireContext(), "release_privacy", null)
                }
                is AssignmentUpdated -> {
                    val durationA = if (value.duration.name == Duration.NEXT.name) {
                        "next_journey"
                    } else {
                        "today"
                    }
                    // Assignment updates go through trackObdaBex with a JSON body holding
                    // request_time and success set to true.
                    val mp = JSONObject()
                    mp.put("request_time", durationA)
                    mp.put("success", true)
                    MixpanelAnalytics.EventTracker.trackObdaBex(fragment.requireContext(), mp)
                }
                is Dismissed -> {
                    Logger.LogPrinter.debug("Refresh", "Assignment removed")
                    MixpanelAnalytics.EventTracker.trackEvent(fragment.requireContext(), "release_assignment", null)
                }
            }
        }
    }
}
