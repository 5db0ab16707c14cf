/*
 * Turns each authentication state emitted by the login flow into a user-facing outcome. A success
 * hands the access token to the configured listener and closes the browser activity, an error
 * notifies the listener and closes it, and loading shows the progress bar.
 */
package com.lorvarix.authentication.view

import android.view.View
import config.AuthConfig
import com.lorvarix.authentication.model.AuthResultState
import com.lorvarix.authentication.model.AuthorizationResponseDTO
import com.lorvarix.authentication.model.Error
import com.lorvarix.authentication.model.Loading
import com.lorvarix.authentication.model.Success
import kotlinx.coroutines.flow.FlowCollector

internal class AuthStateCollector(
    private val activity: BrowserActivity
): FlowCollector<AuthResultState<AuthorizationResponseDTO>> {

    override suspend fun emit(value: AuthResultState<AuthorizationResponseDTO>) {
        when (value) {
            is Success -> {
                // Requires both the response data and its access token to be non-null, since the
                // !! throws otherwise.
                AuthConfig.authenticationListener.onSelect(value.data?.accessToken!!)
                 activity.finish()
                }
            is Error -> {
                AuthConfig.authenticationListener.onFinish()
                activity.finish()

            }
            is Loading -> activity.binding.progressBar.visibility = View.VISIBLE
            else -> {
                // Any other state subtype is ignored and leaves the screen unchanged.
                return
            }
        }
    }

}
