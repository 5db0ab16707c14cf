/*
 * Holds process-wide mutable AWS settings, which stay null or empty until assigned elsewhere; only
 * the region is fixed, to EU_WEST_1.
 */
package app.config

import com.amazonaws.regions.Regions

object AwsConfig {
    var userPoolId: String? = null
    var clientId: String? = null
    var apiBaseUrl: String? = null
    var apiKey: String? = null
    val defaultRegion: Regions = Regions.EU_WEST_1
    var openIdTokenBaseURL: String = ""
    var identityPool: String? = null
    var serverUrl: String? = null
    var imageBucket: String? = null
}
