package app.di3

import android.content.Context
import app.chargestation.ChargePointAdapter
import app.listener.ElementSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines the Koin dependency for the [ChargePointAdapter].
 *
 * This definition uses a parameterized factory to inject runtime data while resolving
 * [Context] from the Koin container. It is registered as a **factory**, meaning a new
 * [ChargePointAdapter] instance is created each time it is requested.
 *
 * Dependencies:
 * - [ElementSource]: Injected at runtime as the first parameter.
 * - [Context]: Resolved from the Koin container.
 *
 * @return A configured [ChargePointAdapter] instance.
 */
val ContextualFactoryDefinition:
    Function2<Scope, ParametersHolder, ChargePointAdapter> =
    { scope, (elementSource: ElementSource) ->
        ChargePointAdapter(elementSource, scope.get<Context>())
    }
