/*
 * Koin definition that builds a Moshi instance with KotlinJsonAdapterFactory, so Kotlin classes
 * map by reflection; each call constructs a separate Moshi.
 */
package app.di4

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MoshiFactory : (Scope, ParametersHolder) -> Moshi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Moshi {
        val appModules = AppModules.modules
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }
}
