/*
 * Runs ZenriNixCollector only while the activity is STARTED, restarting collection each time it
 * returns to that state.
 */
package app.login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.lorvarix.driverapp.login.ui.LoginActivity

class ZenriNixLauncher(private val activity: LoginActivity) {
    suspend fun start() = activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ZenriNixCollector(activity).collect()
    }
}
