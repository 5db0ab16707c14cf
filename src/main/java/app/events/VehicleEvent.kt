/*
 * Closed set of vehicle events: two carry a Duration, two are data-free singletons.
 */
package app.events

import com.lorvarix.usersettings.obdabex.model.Duration

sealed class VehicleEvent {
    data class PrivacyActivated(val duration: Duration): VehicleEvent()
    object Idle: VehicleEvent()
    data class AssignmentUpdated(val duration: Duration): VehicleEvent()
    object Dismissed: VehicleEvent()
}
