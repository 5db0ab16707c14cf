/*
 * Provides the SharedPreferences singleton for the data module, backed by a file whose keys and
 * values are encrypted with a master key kept in the Android Keystore.
 */
package app.settings.di

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EncryptedPreferencesDefinition {
    /**
     * SIV encrypts key names deterministically, so lookups by name still match, while GCM encrypts
     * the values.
     */
    val instance: Scope.(ParametersHolder) -> SharedPreferences = {
        val context = androidContext()
        EncryptedSharedPreferences.create(
            context,
            "Encrypted_prefs",
            MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
