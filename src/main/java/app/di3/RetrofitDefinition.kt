package app.di3

import app.config.AwsConfig
import app.di4.KoinHolder
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.component.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Defines the Koin dependency that provides [Retrofit] instance.
 *
 * Constructs a Retrofit instance with the necessary configuration, including:
 * - Base URL from [AwsConfig].
 * - OkHttpClient for managing network requests.
 * - MoshiConverterFactory for JSON serialization and deserialization.
 *
 * @return A configured Retrofit instance.
 */
val RetrofitDefinition: Function2<Scope, ParametersHolder, Retrofit> = {
    _,
    _,
    ->
    val client = KoinHolder.get<OkHttpClient>()
    val moshi = KoinHolder.get<Moshi>()
    Retrofit
        .Builder()
        .baseUrl(AwsConfig.openIdTokenBaseURL)
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
        .build()
}
