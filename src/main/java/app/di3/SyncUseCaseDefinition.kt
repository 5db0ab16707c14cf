package app.di3

import app.assets.data.OnTimeImpl
import app.coroutines2.AppCoroutineScope
import app.di4.KoinHolder
import app.dispatchers.DispatcherProvider
import app.ontime.repository.OpenIdTokenProvider
import org.koin.core.component.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines the Koin dependency for [OnTimeImpl].
 *
 * This definition injects dependencies required to initialize the [OnTimeImpl], such as:
 * - [OpenIdTokenProvider]: The repository, resolved from the scope.
 * - [DispatcherProvider]: Manages coroutine dispatchers for asynchronous operations.
 * - [AppCoroutineScope]: A shared coroutine scope, resolved from the global Koin context.
 *
 * @return A fully initialized [OnTimeImpl] dependency.
 */
val SyncUseCaseDefinition: Function2<Scope, ParametersHolder, OnTimeImpl> = { scope, _ ->
    OnTimeImpl(
        scope.get<OpenIdTokenProvider>(),
        scope.get<DispatcherProvider>(),
        KoinHolder.get<AppCoroutineScope>(),
    )
}
