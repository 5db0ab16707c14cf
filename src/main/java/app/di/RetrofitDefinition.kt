/*
 * Builds the shared Retrofit client from an OkHttpClient and Moshi obtained through KoinLocator,
 * pointed at the session's base URL.
 */
package app.di

import app.session.SessionHolder
import app.di4.KoinHolder as KoinLocator
import org.koin.core.component.get
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Retrofit definition using KoinLocator as Service Locator
 */
object RetrofitDefinition : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Retrofit {
        val okHttpClient = KoinLocator.get<OkHttpClient>()
        val moshi = KoinLocator.get<Moshi>()

        // Read once when the single is first resolved, so later changes to SessionHolder.baseURL
        // do not reach this instance.
        val url = SessionHolder.baseURL

        // The lenient converter lets Moshi accept JSON that strict parsing would reject.
        return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            .build()
    }
}
