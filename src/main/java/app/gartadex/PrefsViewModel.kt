package app.gartadex

import android.content.SharedPreferences
import app.di.KoinHolder
import app.driver.BaseViewModel
import app.galbelor.VehicleCheckListService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PrefsViewModel(val prefs: SharedPreferences) : BaseViewModel() {

    val repository: VehicleCheckListService = KoinHolder.getCheckListRepository()

    init {
        // This runs after repository is set but before progressChannel is initialised, because
        // initialisers run in declaration order.
        BaseViewModel.prepare()
    }

    private val progressChannel = MutableSharedFlow<Int>()
    val progressFlow = progressChannel.asSharedFlow()

}
