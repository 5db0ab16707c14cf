/*
 * Keeps the application context and builds the Koin container lazily through KoinConfigurator on
 * first use. initialize must be called before getRootDependency.
 */
package app.koin

import android.content.Context
import app.assets.data.OnTimeApi
import org.koin.core.Koin
import org.koin.dsl.koinApplication

object KoinHolder {

    lateinit var appContext: Context
    /**
     * Default lazy mode builds the container only once, even under concurrent access.
     */
    val koinLazy: Lazy<Koin> = lazy(KoinFactory)

    @JvmStatic
    fun getRootDependency(): OnTimeApi {
        return koinLazy.value.scopeRegistry.rootScope.get()
    }

    @Synchronized fun initialize(context: Context) {
        // A second call fails with IllegalStateException.
        check(!::appContext.isInitialized) { "Already Initialized" }

        this.appContext = context.applicationContext

    }

    private object KoinFactory : () -> Koin {
        override fun invoke(): Koin = koinApplication(KoinConfigurator).koin
    }
}
