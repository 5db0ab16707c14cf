package config

/**
 * Base URL of the user-settings API (person settings, driver assignment, temporary vehicles).
 */
object Settings {
    var baseURL: String = ""
}
