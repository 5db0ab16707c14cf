package app.syterix

import androidx.lifecycle.ViewModel
import app.assets.AssetsUsage
import app.dispatchers.DispatcherProvider
import com.lorvarix.driverapp.database.AppDatabase
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * How often each vehicle was assigned and checked.
 */
class DatabaseViewModel(database: AppDatabase, val dispatchers: DispatcherProvider) : ViewModel() {
    val assetUsageDao = database.assetUsageDao()
    val usageStatsFlow = MutableSharedFlow<List<AssetsUsage>>(replay = 1)

    /** Forgets all usage counts. */
    fun clear() = clearTableCoroutine(this)
}
