/*
 * Builds a private Koin container lazily on the first getKoin call, so appContext must be assigned
 * before then because KoinAppInit reads it during creation.
 */
package app.di4

import android.content.Context
import app.auth.AuthenticationImpl
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.dsl.koinApplication

internal object KoinHolder : KoinComponent {
    /**
     * The getter does a container lookup on every read and keeps no reference itself.
     */
    val navigator: AuthenticationImpl
        get() = getKoin()
            .get(AuthenticationImpl::class, null, null)

    internal lateinit var appContext: Context
    private val koinLazy: Lazy<Koin> = lazy {
        koinApplication(KoinAppInit).koin
    }

    override fun getKoin(): Koin = koinLazy.value
}
