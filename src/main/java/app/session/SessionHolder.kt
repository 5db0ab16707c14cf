package app.session

/** Global holder for the current session value. */
object SessionHolder {
    /**
     * Null until assigned; there is one instance per process, so every caller shares this value.
     */
    var baseURL: String? = null
}
