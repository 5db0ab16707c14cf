/*
 * Maps network errors to fragment reactions: an invalid refresh token opens LoginActivity, and a
 * connection error while loading shows a load error; null matches neither.
 */
package com.lorvarix.driverapp.galbelor.ui

import android.content.Intent
import com.lorvarix.driverapp.login.ui.LoginActivity
import network.NetworkErrorType

suspend fun GalbeLorSummaryFragment.TokenErrorHandler(it: NetworkErrorType?) {
    if (it == NetworkErrorType.NETWORK_ERROR_REFRESH_TOKEN_INVALID) {
        requireActivity().startActivity(Intent(requireActivity(), LoginActivity::class.java))
    }

    // Clearing loading means later connection errors show nothing until loading is set again.
    if (it == NetworkErrorType.NETWORK_CONNECTION_ERROR && obdaBexViewModel().loading) {
        showLoadError()
        obdaBexViewModel().loading = false
    }
}
