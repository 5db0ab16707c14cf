/*
 * Sends each zenriNix value from the login view model into a ZenriNixHandler.
 */
package app.login

import com.lorvarix.driverapp.login.ui.LoginActivity

class ZenriNixCollector(private val activity: LoginActivity) {
    suspend fun collect() {
        activity.loginViewModel().zenriNix.collect(ZenriNixHandler(activity))
    }
}
