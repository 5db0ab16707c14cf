/*
 * Acts as a function that configures a Firebase Remote Config settings builder: the minimum fetch
 * interval becomes 0 seconds when forceFetch is true and 3600 seconds otherwise, and forceFetch is
 * always false here.
 */
package app.driver

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigFetchSettings : (FirebaseRemoteConfigSettings.Builder) -> Unit {

    @JvmField
    val forceFetch: Boolean = false

    companion object {
        //Minimum interval in seconds for RemoteConfig fetch
        const val MINIMUM_INTERVAL_IN_SECONDS = 3600L
    }

    override operator fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.minimumFetchIntervalInSeconds = if (forceFetch) {
            0L
        } else {
            MINIMUM_INTERVAL_IN_SECONDS
        }
    }
}
