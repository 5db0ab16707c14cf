/*
 * Runs one authorization request through the view model's repository and writes the outcome into
 * the view model's state flow, where observers see either the response or an error.
 */
package app.auth.login

import android.util.Log
import com.lorvarix.authentication.model.AuthRequestData
import com.lorvarix.authentication.model.AuthorizationResponseDTO
import com.lorvarix.authentication.model.Error
import com.lorvarix.authentication.model.Loading
import com.lorvarix.authentication.model.Success

suspend fun loginCoroutine(viewModel: LoginViewModel, authRequest: AuthRequestData){
    when(val result = viewModel.authRepository.authorize(authRequest)){
        is Success<*> -> {
            val data =  result.data as AuthorizationResponseDTO
            viewModel.mutableState.value = Success(data)
            Log.v("AuthLib", "Login SUCCESS!!")
        }
        is Error -> {
            val messageFromNetwork = result.error
            viewModel.mutableState.value = Error("Error retrieving access Token")
            Log.d("AuthLib", "ERROR!!!!!!!")
        }
        // A Loading result leaves the state as it was.
        Loading -> { }
    }
}
