package app.di3

import org.koin.dsl.module

object AppModules {
    @JvmField
    val coreModule = module {
        // single entries are created once per Koin application, on first resolution; each
        // definition gets this Scope to resolve its own dependencies.
        single { EncryptedPreferencesDefinition.instance(this) }
        single { LocalDataSourceDefinition.instance(this) }
        single { SessionStoreDefinition.instance(this) }
        single { ResourceProviderDefinition.instance(this) }
        single { ContextStoreDefinition.instance(this) }
        single { ContextPreferenceStoreDefinition.instance(this) }
        single { AppDatabaseDefinition.instance(this) }
        single { ContextServiceDefinition.instance(this) }
    }

    @JvmField
    val dataModule = module {
        single { StandaloneServiceDefinition.instance(this) }
        // factory entries build a new instance on every get or inject, so these view models share
        // no state between callers; changing one to single would make it app-wide.
        factory { PreferenceStoreViewModelDefinition.instance(this) }
        factory { PrefsBackedViewModelDefinition.instance(this) }
        factory { CombinedViewModelDefinition.instance(this) }
        factory { SingleDependencyViewModelDefinition.instance(this) }
        factory { NoArgViewModelDefinition.instance(this) }
        factory { SimpleViewModelDefinition.instance(this) }
        factory { UserSettingsViewModelDefinition.instance(this) }
        factory { ThemeViewModelDefinition.instance(this) }
        factory { SettingsViewModelDefinition.instance(this) }
        factory { PreferencesViewModelDefinition.instance(this) }
        factory { EmptyViewModelDefinition.instance(this) }
        factory { DatabaseViewModelDefinition.instance(this) }
        factory { ContextualFactoryDefinition.instance(this) }
    }

    @JvmField
    val helperModule = module {
        factory { ElementMapperDefinition.instance(this) }
        factory { ProfileViewModelDefinition.instance(this) }
    }

    @JvmField
    val viewModelModule = module {
        factory { EmptyViewModelDefinition2.instance(this) }
        factory { ReportViewModelDefinition.instance(this) }
        factory { ReportFactoryDefinition.instance(this) }
        factory { AppScopeFactoryDefinition.instance(this) }
    }

    @JvmField
    val networkModule = module {
        single { RetrofitDefinition.instance(this) }
        single { OpenIdTokenApiDefinition.instance(this) }
    }

    @JvmField
    val serviceModule = module {
        single { SessionStoreAltDefinition.instance(this) }
        single { FcmTokenServiceDefinition.instance(this) }
        factory { TokenSyncDefinition.instance(this) }
        factory { SyncUseCaseDefinition.instance(this) }
    }
}
