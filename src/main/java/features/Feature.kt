package features

/**
 * Features a person may have enabled; the person settings list them by featureName.
 */
enum class Feature(val featureName: String) {
    FEATURE_TE_MOBILE("FEATURE_TE_MOBILE"),
    FEATURE_ONTIME_FUNCTIONALITY("FEATURE_ONTIME_FUNCTIONALITY"),
    FEATURE_VEHICLE_CHECKS_MOBILE_APP("FEATURE_VEHICLE_CHECKS_MOBILE_APP"),
    FEATURE_DRIVER_ID_PRIVACY("FEATURE_DRIVER_ID_PRIVACY"),
}
