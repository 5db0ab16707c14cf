/*
 * Loads the assigned asset rows on the IO dispatcher, logs how many there are and emits them to
 * the flow assetsStatsCoroutine also feeds.
 */
package app.syterix

import app.analytics.Logger
import app.assets.AssetsUsage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun assignmentUsageCoroutine(viewModel: DatabaseViewModel) {
    val assets: MutableList<AssetsUsage> = withContext(Dispatchers.IO) {
        viewModel.assetUsageDao.getAssignedAssets()
    }
    Logger.LogPrinter.debug("Driver App", "usageStats has ${assets.size} rows")
    viewModel.usageStatsFlow.emit(assets)
}
