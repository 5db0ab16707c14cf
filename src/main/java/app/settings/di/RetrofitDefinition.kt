/*
 * Builds the shared Retrofit instance pointing at Settings.baseURL, taking the OkHttpClient and
 * Moshi from KoinHolder's container rather than from this module's scope.
 */
package app.settings.di

import app.di4.KoinHolder
import com.squareup.moshi.Moshi
import config.Settings
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object RetrofitDefinition {
    /**
     * Retrofit rejects a base URL that does not end in a slash; asLenient lets Moshi accept
     * loosely formed JSON.
     */
    val instance: Scope.(ParametersHolder) -> Retrofit = {
        // client and moshi come from the app-wide Koin container
        val client: OkHttpClient = KoinHolder.getKoin().get()
        val moshi: Moshi = KoinHolder.getKoin().get()
        Retrofit.Builder()
            .baseUrl(Settings.baseURL)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            .build()
    }
}
