/*
 * Registers Koin definitions that build two Retrofit clients, one per configured base URL, and
 * turn each into a ChargePointApi. They also build a Room database and the live-events repository
 * and data source on top of these. Qualifier names keep the second client and service apart from
 * the unqualified ones, and the exposed list is what a container loads.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import app.chargepoints.ChargePointApi
import app.coroutines2.AppCoroutineScope
import app.coroutines2.DispatcherProvider
import app.di4.KoinHolder
import app.files.ApiConfig
import app.live.LiveEventsDataSource
import app.live.LiveEventsImpl
import app.liveevents.repository.LiveEventsRepository
import app.liveevents.repository.LiveEventsRepositoryImpl
import com.lorvarix.live_events.database.AppDatabase
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Central place for all Koin modules.
 */
object AppModules {

    // -----------------------------
    // Repository Module
    // -----------------------------

    private val repositoryModule: Module = module {
        // Neither module here declares OkHttpClient or Moshi, so both are fetched from the
        // KoinHolder container instead of this definition's scope. The lenient converter lets
        // Moshi accept non-strict JSON.
        single<Retrofit> {
            val client = KoinHolder.getKoin().get<OkHttpClient>()
            val moshi = KoinHolder.getKoin().get<Moshi>()
            val baseUrl = ApiConfig.baseURL

            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
                .build()
        }

        // ChargePointApi Service
        single<ChargePointApi> {
            // Unqualified, this resolves the default Retrofit on ApiConfig.baseURL, not the named
            // one below.
            get<Retrofit>().create(ChargePointApi::class.java)
        }

        // Second Retrofit instance (for another base URL)
        single<Retrofit>(named("RetrofitChargePoints")) {
            val client = KoinHolder.getKoin().get<OkHttpClient>()
            val moshi = KoinHolder.getKoin().get<Moshi>()
            val baseUrl = ApiConfig.baseURLChargePoints

            Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
                .build()
        }

        // ChargePointApi Service for second Retrofit
        single<ChargePointApi>(named("ServiceChargePoints")) {
            // The qualifier string must match the named Retrofit exactly, or resolution fails at
            // runtime.
            get<Retrofit>(named("RetrofitChargePoints")).create(ChargePointApi::class.java)
        }

    }


    // -----------------------------
    // Database Module
    // -----------------------------

    /**
     * Database Module
     */
    private val dbModule: Module = module {
        single<AppDatabase> {
            val context: Context = androidContext() // MUST be provided when starting Koin
            // The static AppDatabase.moshi is assigned only after the database is built, so it is
            // not set before this singleton is first requested.
            val moshi = KoinHolder.getKoin().get<Moshi>()

            // Built once per container as a single. A schema change without a migration drops and
            // recreates the tables, so stored live events are lost.
            Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "live_events_db"
            ).fallbackToDestructiveMigration()
                .build()
                .also {
                    // Hand Moshi to AppDatabase's static field
                    AppDatabase.moshi = moshi
                }
        }

        // Repository
        factory<LiveEventsRepository> {
            // A factory yields a new repository on every request. The second argument is the
            // ChargePointApi on the charge-points base URL, and the first resolves by parameter
            // type.
            LiveEventsRepositoryImpl(
                get(),
                get(named("ServiceChargePoints")),
                get<AppDatabase>()
            )
        } bind LiveEventsRepository::class

        factory<LiveEventsDataSource> {
            // This is also a new instance per request. The dispatcher provider and coroutine scope
            // come from the KoinHolder container, while the first and last arguments resolve from
            // this one by parameter type.
            LiveEventsImpl(
                get(),
                KoinHolder.getKoin().get<DispatcherProvider>(),
                KoinHolder.getKoin().get<AppCoroutineScope>(),
                get()
            )
        } bind LiveEventsDataSource::class
    }

    // -----------------------------
    // List of all modules
    // -----------------------------
    val modules: List<Module> = listOf(
        repositoryModule,
        dbModule
    )

}
