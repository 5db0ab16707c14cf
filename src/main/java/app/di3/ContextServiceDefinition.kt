/*
 * Wraps the Koin-held Android context in a new ContextService on each call; resolution parameters
 * are never read.
 */
package app.di3

import android.content.Context
import app.context.ContextService
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ContextServiceDefinition:
    Function2<Scope, ParametersHolder, ContextService> =
    { scope, _ ->
        val context: Context = scope.androidContext()
        ContextService(context)
    }
