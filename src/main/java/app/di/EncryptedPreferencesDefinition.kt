/*
 * Creates the SharedPreferences handed to SettingsRepositoryDefinition. They are stored in an
 * encrypted file whose master key lives in the Android Keystore.
 */
package app.di

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Encrypted SharedPreferences definition
 */
object EncryptedPreferencesDefinition : Function2<Scope, ParametersHolder, SharedPreferences> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SharedPreferences {
        val context = scope.androidContext()

        // Uses the default master key alias; changing it or the file name below leaves previously
        // written values unreadable or not found.
        val masterKey = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // Key names use deterministic AES-SIV, so the same key always maps to the same stored
        // entry, while values use AES-GCM.
        return EncryptedSharedPreferences.create(
            context,
            "VEHICLE CHECKS",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
