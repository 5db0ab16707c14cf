/*
 * Declares the Koin dependency-injection modules, grouped by role, that a Koin container loads.
 * Each module is exposed through @JvmField, so Java code can read it as a static field.
 * Definitions given to single are built once and shared for the container's lifetime. Definitions
 * given to factory are built fresh on every lookup. A bind clause also makes a definition
 * resolvable by the named interface type.
 */
package app.di3

import app.assets.data.OnTimeApi
import app.galbelor.repository.VehicleCheckMonitor
import app.liveevents.LiveEventSource
import app.ontime.repository.OpenIdTokenDataSource
import app.ontime.repository.OpenIdTokenProvider
import app.maps.PhotoSectionView
import org.koin.dsl.bind
import org.koin.dsl.module

object AppModules {
    @JvmField
    val coreModule = module {
        single(definition = EncryptedPreferencesDefinition)
        single(definition = LocalDataSourceDefinition)
        single(definition = SessionStoreDefinition)
        // The bind clause means a request for LiveEventSource returns this same shared singleton.
        single(definition = ResourceProviderDefinition) bind LiveEventSource::class
        single(definition = ContextStoreDefinition)
        single(definition = ContextPreferenceStoreDefinition) bind VehicleCheckMonitor::class
        single(definition = AppDatabaseDefinition)
        single(definition = ContextServiceDefinition)
    }

    @JvmField
    val dataModule = module {
        single(definition = StandaloneServiceDefinition)
        // Each injection of these factories gets a new instance, so state held in one instance is
        // not seen by another.
        factory(definition = PreferenceStoreViewModelDefinition)
        factory(definition = PrefsBackedViewModelDefinition)
        factory(definition = CombinedViewModelDefinition)
        factory(definition = SingleDependencyViewModelDefinition)
        factory(definition = NoArgViewModelDefinition)
        factory(definition = SimpleViewModelDefinition)
        factory(definition = UserSettingsViewModelDefinition.instance)
        factory(definition = ThemeViewModelDefinition.instance)
        factory(definition = SettingsViewModelDefinition)
        factory(definition = PreferencesViewModelDefinition)
        factory(definition = EmptyViewModelDefinition)
        factory(definition = DatabaseViewModelDefinition)
        factory(definition = ContextualFactoryDefinition)
    }

    @JvmField
    val helperModule = module {
        factory(definition = ElementMapperDefinition)
        factory(definition = ProfileViewModelDefinition)
    }

    @JvmField
    val viewModelModule = module {
        factory(definition = EmptyViewModelDefinition2.instance)
        factory(definition = ReportViewModelDefinition.instance)
        // Because this is a factory, every lookup by PhotoSectionView also builds a separate
        // object.
        factory(definition = ReportFactoryDefinition.instance) bind PhotoSectionView::class
        factory(definition = AppScopeFactoryDefinition) bind OpenIdTokenDataSource::class
    }

    @JvmField
    val networkModule = module {
        // Both network definitions are built once, on first lookup, and reused by every later
        // lookup in the same container.
        single(definition = RetrofitDefinition)
        single(definition = OpenIdTokenApiDefinition)
    }

    @JvmField
    val serviceModule = module {
        single(definition = SessionStoreAltDefinition)
        single(definition = FcmTokenServiceDefinition)
        // Binding OpenIdTokenProvider to a factory gives each consumer of that interface its own
        // instance.
        factory(definition = TokenSyncDefinition) bind OpenIdTokenProvider::class
        factory(definition = SyncUseCaseDefinition) bind OnTimeApi::class
    }
}
