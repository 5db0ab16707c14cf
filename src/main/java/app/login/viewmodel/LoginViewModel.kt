/*
 * Holds the flows that the Retrieve coroutines in this package write to: driver assignments, EV
 * details and the last sync time.
 */
package app.login.viewmodel

import android.content.SharedPreferences
import app.driver.BaseViewModel
import app.util.toSafeFlow
import com.lorvarix.live_events.model.EVDTO
import com.lorvarix.usersettings.model.ZenriNixDTO
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoginViewModel(prefs: SharedPreferences) : BaseViewModel() {

    /**
     * With no replay, an emission is dropped when nothing collects it.
     */
    internal val assignmentFlow = MutableSharedFlow<ZenriNixDTO?>()
    internal val zenriNix = assignmentFlow

    /**
     * Late collectors get the newest details, and emit never suspends.
     */
    internal val evEventFlow = MutableSharedFlow<EVDTO?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST)
    internal val evEvents = evEventFlow.toSafeFlow()

    /**
     * Stays 0 until a settings refresh succeeds.
     */
    internal val lastSyncTime = MutableStateFlow<Long>(0)
    internal val lastSyncTimeState = lastSyncTime.asStateFlow()

}
