/*
 * Declares the Koin dependency graph for the auth flow: core singletons, a login ViewModel with
 * its API and repository, and an OkHttp/Retrofit stack. Retrofit creates AuthApi, which
 * AuthRepositoryImpl wraps together with the shared SharedPreferences. AuthenticationImpl and
 * LoginViewModel both consume that repository. Definitions resolve lazily on get, so authModule
 * can use the Retrofit from networkModule as long as every module in modules is loaded into the
 * same container.
 */
package app.di4

import android.content.Context
import android.content.SharedPreferences
import app.auth.Authentication
import app.auth.AuthenticationImpl
import config.AuthConfig
import app.auth.data.AuthHeaderInterceptor
import app.auth.data.ConnectivityInterceptor
import app.auth.data2.AuthRepository
import app.auth.data2.AuthRepositoryImpl
import app.auth.login.LoginViewModel
import app.coroutines2.AppCoroutineScope
import app.coroutines2.DispatcherProvider
import auth.api.AuthApi
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

object AppModules {

    // Core services and configuration holders.
    private val coreServices = module {
        single<Moshi>(definition = MoshiFactory)
        single<AppCoroutineScope>(definition = AppCoroutineScopeDefinition)
        single<DispatcherProvider>(definition = DispatcherProviderDefinition)
        single<SharedPreferences>(definition = EncryptedPrefsFactory)
        // The single AuthHeaderInterceptor instance is shared by OkHttpClient and LoginViewModel,
        // so both work on the same object.
        single<AuthHeaderInterceptor>(definition = AuthHeaderInterceptorDefinition)
        single<ConnectivityInterceptor>(definition = ContextServiceDefinition)
    }

    // Auth-specific domain components and APIs.
    private val authModule = module {
        viewModel {
            LoginViewModel(
                authRepository = get<AuthRepository>(),
                auth = get<AuthHeaderInterceptor>(),
            )
        }
        factory<AuthApi> {
            get<Retrofit>().create(AuthApi::class.java)
        }

        // factory builds a new AuthRepositoryImpl on each get, just as AuthApi is recreated from
        // the one Retrofit on each request for it.
        factory<AuthRepository> {
            AuthRepositoryImpl(
                api = get<AuthApi>(),
                prefs = get<SharedPreferences>(),
            )
        }
    }

    // Wires transport (OkHttp/Retrofit) and top-level repository.
    private val networkModule = module {
        single<HttpLoggingInterceptor> {
            HttpLoggingInterceptor().apply {
                // With Level NONE this interceptor logs nothing, though it stays in the chain.
                level = HttpLoggingInterceptor.Level.NONE
            }
        }
        single<OkHttpClient> {
            // Application interceptors run in the order added, so the auth header is set before
            // the connectivity check and before logging.
            OkHttpClient.Builder()
                .addInterceptor(get<AuthHeaderInterceptor>())
                .addInterceptor(get<ConnectivityInterceptor>())
                .addInterceptor(get<HttpLoggingInterceptor>())
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
        }
        single<Retrofit> {
            // Retrofit rejects a baseUrl whose path does not end in a slash; asLenient lets Moshi
            // accept JSON that strict parsing would refuse.
            Retrofit.Builder().baseUrl(AuthConfig.baseURL)
                .client(get<OkHttpClient>())
                .addConverterFactory(
                    MoshiConverterFactory
                        .create(get<Moshi>())
                        .asLenient(),
                )
                .build()
        }
        // Also bound as AppRepository.
        single<AuthenticationImpl> {
            // get<Context>() needs a Context registered in the container, usually via
            // androidContext; the bind exposes this one instance under Authentication too.
            AuthenticationImpl(
                context = get<Context>(),
                authService = get<AuthRepository>(),
                dispatchers = get<DispatcherProvider>(),
                appScope = get<AppCoroutineScope>(),
                prefs = get<SharedPreferences>(),
            )
        } bind Authentication::class
    }

    val modules: List<Module> = listOf(
        coreServices,
        authModule,
        networkModule,
    )
}
