/*
 * Backs the vehicle check submission screen. The small coroutine classes in this package each
 * receive this view model and write its state and shared flows, using its internal repositories
 * and APIs. On creation it starts loading the asset list and the live asset. When the current
 * person has both a customer id and a person id, it also loads the approver e-mails on the IO
 * dispatcher. Other loads start only when the screen calls the public methods, and the distance
 * unit is kept in shared preferences.
 */
package app.gartadex

import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import app.di.KoinHolder
import app.di2.ServiceLocator
import app.live.LiveEventsDataSource
import app.liveevents.LiveEventSource
import app.driver.BaseViewModel
import app.galbelor.VehicleCheckListService
import app.galbelor.VehicleCheckStore
import app.galbelor.work.GalbeLorWorkScheduler
import com.lorvarix.live_events.database.entity.Asset
import com.lorvarix.live_events.model.AssetDTO
import com.lorvarix.usersettings.model.PersonSettingsDTO
import app.vehiclecheck.entity.VehicleCheck
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VehicleCheckSubmissionViewModel(
    internal val inMemory: LiveEventSource,
    private val prefs: SharedPreferences,
    internal val uploadManager: GalbeLorWorkScheduler
) : BaseViewModel() {
    internal val checkRepository: VehicleCheckListService = KoinHolder.getCheckListRepository()
    internal val vehicleCheckApi: VehicleCheckStore = KoinHolder.getCheckListManager()
    /**
     * Read once at construction; when it is null, the approver e-mail load never starts and
     * posting approver e-mails does nothing.
     */
    internal val person: PersonSettingsDTO? = currentUserSettings
    internal val liveAssetRepository: LiveEventsDataSource = ServiceLocator.getRepository()

    internal val checkListTemplates = MutableStateFlow<List<VehicleCheck>?>(null)
    /**
     * The same mutable flow object is exposed, not a read-only view.
     */
    val checkListTemplatesFlow = checkListTemplates

    internal val template = MutableStateFlow<VehicleCheck?>(null)
    val templateStateFlow = template

    internal val liveAsset = MutableStateFlow<AssetDTO?>(null)

    internal val assets = MutableStateFlow<List<*>?>(null)

    /**
     * A replay of one lets a late collector get the last emitted asset; before the first emission,
     * collectors receive nothing.
     */
    internal val assetFullInfo = MutableSharedFlow<Asset?>(replay = 1)
    val assetFullInfoFlow = assetFullInfo.asSharedFlow()

    /**
     * Always an empty list, because the underlying mutable flow has no other reference through
     * which it could change.
     */
    val itemsFlow = MutableStateFlow(emptyList<Any>()).asStateFlow()

    /**
     * Starts as an empty string; posting approver e-mails sets it to the raw semicolon-separated
     * string.
     */
    internal val approverEmailState = MutableStateFlow("")
    val approverEmailFlow = approverEmailState.asStateFlow()

    /** The approver e-mails a check is submitted with; each one submits the check. */
    val emailsFlow = MutableSharedFlow<String>()


    init {
        // No dispatcher is given, so these run in viewModelScope's main context; failures go to
        // the shared exception handler.
        viewModelScope.launch(exceptionHandler) { RetrieveAssetsCoroutine(this@VehicleCheckSubmissionViewModel).run() }
        viewModelScope.launch(exceptionHandler) { RetrieveLiveAssetCoroutine(this@VehicleCheckSubmissionViewModel).run() }

        val customerId = person?.customerId
        val personId = person?.personId
        // Both ids are copied to locals first, so the launched load receives non-null values.
        if (null != customerId && null != personId) {
            viewModelScope.launch(Dispatchers.IO + exceptionHandler) { GetApproverEmailsCoroutine(this@VehicleCheckSubmissionViewModel, customerId, personId).run() }
        }
    }

    /**
     * Each call launches a separate load, and overlapping calls write the template flow in the
     * order they finish.
     */
    fun getTemplate(checkId: String) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) { LoadTemplateCoroutine(this@VehicleCheckSubmissionViewModel, checkId).run() }
    }

    fun getCheckListTemplates(assetId: String) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) { GetCheckListTemplatesCoroutine(this@VehicleCheckSubmissionViewModel, assetId).run() }
    }

    fun refreshLatestCheckWidget() {
        viewModelScope.launch(exceptionHandler) { RefreshLatestCheckWidgetCoroutine(this@VehicleCheckSubmissionViewModel).run() }
    }

    fun getDistanceUnit(): String {
        // A stored value wins; without one, the person's distance setting is used, and "km" when
        // that is missing too.
        return prefs.getString("ChecksUnit", person?.unitSettings?.distance ?: "km")!!
    }

    /**
     * Writes under the same "ChecksUnit" key that the getter reads.
     */
    fun saveDistanceUnit(unit: String) {
        prefs.edit().also {
            it.putString("ChecksUnit", unit).commit()
            it.apply()
        }
    }
}
