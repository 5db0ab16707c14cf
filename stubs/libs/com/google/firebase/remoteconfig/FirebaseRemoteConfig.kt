// Stand-in for Firebase Remote Config (firebase-config is not served here). There is no Firebase
// project to fetch from: fetchAndActivate reads the values from this stand-in's data file,
// remote-config.properties beside this class, and activates them at once. getString gives "" for
// a key that has no value, as the real one does.
package com.google.firebase.remoteconfig

import java.util.Properties

class FirebaseRemoteConfig private constructor() {

    private val activeValues = HashMap<String, String>()
    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings) {
        configSettings = settings
    }

    /** Loads and activates the stand-in's values; true when any value was read. */
    @Synchronized
    fun fetchAndActivate(): Boolean {
        val values = Properties()
        FirebaseRemoteConfig::class.java.getResourceAsStream("remote-config.properties")?.use(values::load)
        values.forEach { (key, value) -> activeValues[key.toString()] = value.toString() }
        return values.isNotEmpty()
    }

    @Synchronized
    fun getString(key: String): String = activeValues[key] ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
