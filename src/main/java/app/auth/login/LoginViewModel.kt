/*
 * Holds the repository and interceptor that login needs, plus the state flow that loginCoroutine
 * writes its result into.
 */
package app.auth.login

import androidx.lifecycle.ViewModel
import app.auth.data.AuthHeaderInterceptor
import app.auth.data2.AuthRepository
import com.lorvarix.authentication.model.AuthResultState
import com.lorvarix.authentication.model.AuthorizationResponseDTO
import com.lorvarix.authentication.model.Loading
import kotlinx.coroutines.flow.MutableStateFlow

class LoginViewModel(val authRepository: AuthRepository, val auth: AuthHeaderInterceptor) : ViewModel() {
    /**
     * Starts as Loading until a login result replaces it.
     */
    val mutableState = MutableStateFlow<AuthResultState<AuthorizationResponseDTO>>(Loading)
    val state = mutableState
}
