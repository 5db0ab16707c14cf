/*
 * Suspend operations to set or delete a privacy duration, each answering with an AuthResultState.
 */
package app.usersettings.api

import com.lorvarix.authentication.model.AuthResultState
import com.lorvarix.usersettings.obdabex.model.Duration

interface PrivacyManager {

  suspend fun updatePrivacy(duration: Duration): AuthResultState<String>

  suspend fun deletePrivacy(): AuthResultState<String>
}
