/*
 * View model that keeps the selected charge point in a state flow fed from the live event source.
 * openChargePoint and resetChargePoint each launch in viewModelScope and push a point, or null, to
 * that source. Opening also emits Refreshing on chargePointEvents, which has no replay, so screens
 * not collecting at that moment miss it.
 */
package app.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.liveevents.LiveEventSource
import app.state.ScreenState
import com.lorvarix.live_events.database.entity.ChargePoint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChargeStationViewModel(
    val inMemory: LiveEventSource,

    ) : ViewModel() {

    val selectedChargePoint = MutableStateFlow<ChargePoint?>(null)
    val chargePointEvents = MutableSharedFlow<ScreenState>()
    val selectedChargePointState: StateFlow<ChargePoint?> = selectedChargePoint.asStateFlow()
    fun openChargePoint(chargePoint: ChargePoint?) {
        viewModelScope.launch { openChargePointCoroutine(chargePoint) }
    }

    fun resetChargePoint() {
        viewModelScope.launch { resetChargePointCoroutine() }
    }

    init {
        viewModelScope.launch {
            // When getChargePoints returns null, nothing is collected and the selection keeps its
            // initial null.
            inMemory.getChargePoints()?.collect{
                selectedChargePoint.value = it
            }

        }
    }

}
