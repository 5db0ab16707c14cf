/*
 * Loads the VCH asset usage rows on the IO dispatcher, logs the row count and emits the list to
 * the view model's usage stats flow.
 */
package app.syterix

import app.analytics.Logger
import app.assets.AssetsUsage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun assetsStatsCoroutine(viewModel: DatabaseViewModel){
    val assets: MutableList<AssetsUsage> = withContext(Dispatchers.IO) {
        viewModel.assetUsageDao.getVchAssets()
    }
    Logger.LogPrinter.debug("Driver App", "usageStats has ${assets.size} rows")
    viewModel.usageStatsFlow.emit(assets)
}
