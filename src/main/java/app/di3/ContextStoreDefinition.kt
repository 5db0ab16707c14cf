/*
 * Provides GalbeLorWorkScheduler built on the Android context from Koin, ignoring any parameters
 * supplied when it is resolved.
 */
package app.di3

import android.content.Context
import app.galbelor.work.GalbeLorWorkScheduler
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ContextStoreDefinition:
    Function2<Scope, ParametersHolder, GalbeLorWorkScheduler> =
    { scope, _ ->
        val context: Context = scope.androidContext()
        GalbeLorWorkScheduler(context)
    }
