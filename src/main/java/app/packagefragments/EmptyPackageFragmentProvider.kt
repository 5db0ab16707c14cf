/*
 * Provider exposing no packages; construction calls initialize on the given SyncStateFactory.
 */
package app.packagefragments

import concurrent.lock.SyncStateFactory

class EmptyPackageFragmentProvider(storageManager: SyncStateFactory) : PackageFragmentProvider {
    val packages: Iterable<Any> = emptyList()

    init {
        storageManager.initialize()
    }
}
