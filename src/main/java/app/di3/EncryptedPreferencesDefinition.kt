/*
 * Opens an encrypted SharedPreferences file for Koin, protected by a master key held in the
 * Android Keystore.
 */
package app.di3

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EncryptedPreferencesDefinition : Function2<Scope, ParametersHolder, SharedPreferences> {
  override fun invoke(
    scope: Scope,
    parameterHolder: ParametersHolder
  ): SharedPreferences {
    val context: Context = scope.androidContext()

    // The library's default alias makes every build find the same Keystore key, which is created
    // on first use.
    val masterKey =
        MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

    // Names are encrypted deterministically with AES256-SIV so lookups by key still work, while
    // values use AES256-GCM.
    return EncryptedSharedPreferences.create(
        context,
        "Lorvarix_DriverApp_Prefs",
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    )
  }
}
