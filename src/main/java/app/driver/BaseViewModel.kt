package app.driver

import android.content.Context
import androidx.lifecycle.ViewModel
import app.analytics.Logger
import app.settings.di.ServiceLocator
import app.state.ScreenState
import app.usersettings.api.SettingsImpl
import com.lorvarix.authentication.exceptions.NetworkConnectionException
import com.lorvarix.authentication.exceptions.RefreshTokenException
import com.lorvarix.usersettings.model.PersonSettingsDTO
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import network.NetworkErrorType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * What the app's view models share: the person's settings, the screen events and the state of the
 * last network call.
 */
abstract class BaseViewModel : ViewModel(), KoinComponent {
    val context: Context by inject()

    /** The person settings store; also used to fetch the driver assignment. */
    val settingsStore: SettingsImpl by lazy { ServiceLocator.getSettingsDataSource() }
    val settings: SettingsImpl get() = settingsStore

    val currentUserSettings: PersonSettingsDTO? get() = settingsStore.loadPersonSettings()

    val eventChannel = MutableSharedFlow<ScreenState>()

    /** The person's settings as last loaded. */
    val mutableState = MutableStateFlow(currentUserSettings)
    val state = mutableState.asStateFlow()

    val mutableConnection = MutableStateFlow<NetworkErrorType?>(null)
    val connection = mutableConnection.asStateFlow()

    /** Records failed calls: offline, or a sign-in that can no longer be refreshed. */
    val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.LogPrinter.error(javaClass.simpleName, "call failed", throwable)
        when (throwable) {
            is NetworkConnectionException -> mutableConnection.value = NetworkErrorType.NETWORK_CONNECTION_ERROR
            is RefreshTokenException -> mutableConnection.value = NetworkErrorType.NETWORK_ERROR_REFRESH_TOKEN_INVALID
        }
    }
}
