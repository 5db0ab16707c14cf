/*
 * Sends a privacy request for the given duration; Success stores "2002" and emits PrivacyActivated
 * carrying that duration, Error stores "2000", the same value a failed privacy switch-off stores.
 */
package app.home.viewmodel

import app.events.VehicleEvent
import com.lorvarix.authentication.model.Error
import com.lorvarix.authentication.model.Success
import com.lorvarix.usersettings.obdabex.model.Duration

class UpdatePrivacyCoroutine(private val viewModel: HomeViewModel,private val duration: Duration){
     suspend fun run(){

        val data=viewModel.sessionStore2.updatePrivacy(duration)
        if(data is Success){
            viewModel.assignmentState.value ="2002"
            viewModel.chargingPointsFlow.emit(VehicleEvent.PrivacyActivated(duration))

        }
        if(data is Error){
            viewModel.assignmentState.value ="2000"

        }

    }
}
