package app.files

/**
 * Base URLs of the live-vehicle API and of the charge-point search.
 */
object ApiConfig {
    var baseURL: String = ""
    var baseURLChargePoints: String = ""
}
