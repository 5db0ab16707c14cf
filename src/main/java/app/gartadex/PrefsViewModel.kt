/*
 * Holds the preferences and check list repository for a screen and exposes an integer progress
 * flow; it keeps no replay, so late collectors only see later values.
 */
package app.gartadex

import android.content.SharedPreferences
import app.di.KoinHolder
import app.driver.BaseViewModel
import app.galbelor.VehicleCheckListService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PrefsViewModel(val prefs: SharedPreferences) : BaseViewModel() {

    val repository: VehicleCheckListService = KoinHolder.getCheckListRepository()

    private val progressChannel = MutableSharedFlow<Int>()
    val progressFlow = progressChannel.asSharedFlow()

}
