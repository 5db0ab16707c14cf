/*
 * Supplies SharedPreferences backed by an EncryptedSharedPreferences file named Encrypted_prefs,
 * opened with the Android context found in the Koin scope; each invocation runs the whole key and
 * file creation path again.
 */
package app.di4

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EncryptedPrefsFactory : (Scope, ParametersHolder) -> SharedPreferences {
    override fun invoke(scope: Scope, congfig: ParametersHolder): SharedPreferences {
        val context: Context = scope.androidContext()
        val appModules = AppModules.modules
        // The default alias with AES-256-GCM means every call resolves the same Keystore master
        // key rather than creating a distinct one.
        val masterKey: MasterKey =
            MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
        // Keys and values use separate schemes; changing the file name, the key alias or either
        // scheme leaves entries already stored unreadable or unreachable through this instance.
        return EncryptedSharedPreferences.create(
            context,
            "Encrypted_prefs",
            masterKey,
            // Deterministic for keys
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            // GCM for values
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }
}
