/*
 * Deletes every asset usage row through the DAO, on the caller's thread.
 */
package app.syterix

fun clearTableCoroutine(viewModel: DatabaseViewModel) {
    viewModel.assetUsageDao.deleteAll()
}
