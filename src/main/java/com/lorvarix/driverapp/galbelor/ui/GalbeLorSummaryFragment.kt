/*
 * Drives the summary screen: it binds the views, fills the vehicle name, registration, odometer
 * and approver e-mails from the view models, and enables submit once pass or fail is chosen and
 * the check is confirmed. The shared click listeners call back into the public methods.
 * submitSummary checks the primary e-mail and then hands off to EmailClickListener.
 * submitVehicleCheck maps the template's checks and the issue states from the arguments into a
 * request. It launches the thumbnail save and the upload in the view model's scope, then navigates
 * on at once. binding is null outside the view's lifetime, and every callback quietly does nothing
 * then.
 */
package com.lorvarix.driverapp.galbelor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.analytics.MixpanelAnalytics
import app.databinding.FragmentVehicleCheckSummaryBinding
import app.driver.LifecycleLoggingFragment
import app.gartadex.RetrieveLiveAssetFullInfoCoroutine
import app.gartadex.SubmitChecksCoroutine
import app.gartadex.VehicleCheckSubmissionViewModel
import app.galbelor.thumbnails.SaveThumbnailsCoroutine
import app.syterix.raiseVchUsageCoroutine
import app.ui.listeners.ActionClickListener2
import app.ui.listeners.ChecksStateClickListener
import app.ui.listeners.DetailClickListener
import app.ui.listeners.DispatchClickListener
import app.ui.listeners.EmailClickListener
import app.ui.listeners.GalbeLorSummaryClickListener
import app.ui.listeners.SettingsActionClickListener
import app.util.formatTimestampUtc
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.galbelor.model.CheckRequest
import com.lorvarix.driverapp.galbelor.model.DefectsRequest
import com.lorvarix.driverapp.galbelor.model.IssueRequest
import com.lorvarix.driverapp.galbelor.model.IssueState
import com.lorvarix.driverapp.galbelor.model.IssueStatesForSummary
import com.lorvarix.driverapp.galbelor.model.VehicleCheckRequest
import com.lorvarix.driverapp.galbelor.model.toCheckRequestDTO
import com.lorvarix.driverapp.galbelor.model.toDefectRequestDTO
import com.lorvarix.driverapp.galbelor.model.toIssueRequestDTO
import com.lorvarix.driverapp.galbelor.model.toVehicleCheckRequestDTO
import com.lorvarix.galbelor.database.entity.Issue
import com.lorvarix.galbelor.model.CheckResult
import com.lorvarix.live_events.database.entity.Asset
import com.lorvarix.usersettings.obdabex.model.VehicleTempDTO
import email.EmailHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The last step of a check: the vehicle, its odometer, pass or fail, a note and the approvers'
 * e-mails. Submitting stores the check and queues its upload, then shows the result screen.
 */
class GalbeLorSummaryFragment : LifecycleLoggingFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Callbacks that may arrive after the view
     * is gone check it for null.
     */
    @JvmField
    var binding: FragmentVehicleCheckSummaryBinding? = null

    /** Null until the driver says whether the vehicle passed. */
    @JvmField
    var checkPassed: Boolean? = null

    /** Whether the driver confirmed the check. */
    @JvmField
    var isChecked = false

    /** Unit changes are reported once the unit buttons show the stored unit. */
    @JvmField
    var useMiles = false

    /**
     * Created with the fragment as its owner when the fragment itself is constructed.
     */
    @JvmField
    val emailHelper = EmailHelper(this)

    /**
     * Set in onCreateView; it is empty rather than unset when the argument is missing.
     */
    lateinit var assetId: String

    lateinit var templateId: String

    /** The live info of the vehicle, while it is the checked one. */
    var asset: Asset? = null

    /**
     * When set, this is preferred over asset for the name and registration, and it alone supplies
     * the odometer, vehicle type and untracked flag.
     */
    var vehicleTemp: VehicleTempDTO? = null

    /**
     * The view model is fetched on first access, so it must not be read before the fragment can
     * reach its owner.
     */
    val submissionViewModel: VehicleCheckSubmissionViewModel by lazy(ChecksViewModelLookup(this, ViewModelOwnerProvider(this)))

    private val obdaBex by lazy(SecondViewModelLookup(this, SecondViewModelOwnerProvider(this)))

    private val database by lazy(ThirdViewModelLookup(this, ThirdViewModelOwnerProvider(this)))

    private val templates by lazy(FourthViewModelLookup(this, FourthViewModelOwnerProvider(this)))

    /**
     * galbeLorViewModel and getViewModel both return the same submissionViewModel instance.
     */
    fun obdaBexViewModel() = obdaBex

    fun galbeLorViewModel() = submissionViewModel

    fun templatesViewModel() = templates

    fun getViewModel() = submissionViewModel

    /**
     * This reads the arguments on every access. requireArguments throws if there are none, and the
     * cast fails if "issues_states" is absent.
     */
    private val issueStates: ArrayList<IssueState>
        get() = (requireArguments().getSerializable("issues_states") as IssueStatesForSummary).issueStates

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument becomes an empty string, so the lateinit fields are always set once
        // the view exists.
        assetId = arguments?.getString("asset_id").orEmpty()
        templateId = arguments?.getString("template_id").orEmpty()
        return FragmentVehicleCheckSummaryBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.back.setOnClickListener { findNavController().popBackStack() }
        binding.passWrapper.setOnClickListener(SettingsActionClickListener(this, LISTENER_TYPE))
        binding.failWrapper.setOnClickListener(ChecksStateClickListener(this, LISTENER_TYPE))
        binding.kmButton.setOnClickListener(DetailClickListener(this, LISTENER_TYPE))
        binding.mileButton.setOnClickListener(GalbeLorSummaryClickListener(this, LISTENER_TYPE))
        binding.confirmWrapper.setOnClickListener(DispatchClickListener(this, LISTENER_TYPE))
        binding.submitButton.setOnClickListener(ActionClickListener2(this, LISTENER_TYPE))

        // Any unit other than "km", in any letter case, checks the mile button. For example, "KM"
        // selects km, while "mi" or an empty string selects miles.
        val unit = submissionViewModel.getDistanceUnit()
        binding.kmButton.isChecked = unit.equals("km", ignoreCase = true)
        binding.mileButton.isChecked = !binding.kmButton.isChecked
        // This is set only after both buttons show the stored unit.
        useMiles = true

        // A state counts as a defect only when it equals the localized defect label. For example,
        // three issue states with two of them defects show the plural text for 2.
        val defects = issueStates.count { it.state == getString(R.string.vch_defect_select_state_defect) }
        binding.defectsCount.text = resources.getQuantityString(R.plurals.vch_defects_plural, defects, defects)

        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs each time the view reaches STARTED and is cancelled on STOP, so both
            // collectors subscribe again after every return to the screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                LaunchChecksCoroutine(this@GalbeLorSummaryFragment)
                launch {
                    submissionViewModel.templateStateFlow.collect { binding.templateName.text = it?.template?.name }
                }
                launch {
                    // The saved approvers fill the empty e-mail fields
                    submissionViewModel.approverEmailFlow.collect { emails ->
                        val inputs = listOf(binding.primaryEmailInput, binding.secondaryEmailInput, binding.tertiaryEmailInput)
                        // Any text already in an input, including a driver's edit, blocks the
                        // fill, so a re-collection never overwrites it. For example,
                        // "a@x;;b@y;c@z;d@w" fills the primary, secondary and tertiary inputs with
                        // a, b and c, and d is dropped by zip.
                        if (inputs.all { it.text.isNullOrEmpty() }) {
                            emails.split(";").filter { it.isNotBlank() }.zip(inputs).forEach { (email, input) -> input.setText(email) }
                        }
                    }
                }
            }
        }
        submissionViewModel.getTemplate(templateId)
        // The stored live vehicle, while it is the checked one, gives the check its position
        submissionViewModel.viewModelScope.launch(submissionViewModel.exceptionHandler) {
            RetrieveLiveAssetFullInfoCoroutine(submissionViewModel).run()
        }
        // The stored entitled vehicles name the checked one (and count its check)
        templates.getEntitledVehicles(requireActivity().intent.getStringExtra("customerId").orEmpty(), true)
        // loading is set before fetchVehicleList is called.
        obdaBex.loading = true
        obdaBex.fetchVehicleList()
    }

    /** The submit button is enabled once pass or fail is chosen and the check is confirmed. */
    fun updateChecksState() {
        // Both conditions must hold. For example, with checkPassed false and isChecked true,
        // submit is enabled (a failed check can be sent), but with checkPassed null it stays
        // disabled.
        binding?.submitButton?.isEnabled = checkPassed != null && isChecked
    }

    /**
     * Only the icon follows checked. The enabled state reads the isChecked field, so callers must
     * set that field before calling this.
     */
    fun setChecked(checked: Boolean) {
        binding?.confirmIcon?.setImageResource(
            if (checked) R.drawable.ic_vch_state_good_condition else R.drawable.ic_vch_stateless_active,
        )
        updateChecksState()
    }

    fun trackDistanceChange(unit: String, previousUnit: String) {
        // The previous and the new unit are both sent with the event.
        MixpanelAnalytics.EventTracker.trackProperty(requireContext(), "distance_unit_changed", previousUnit, unit, null)
    }

    /** Sends the check to the approvers, who must include at least one address. */
    fun submitSummary() {
        val binding = binding ?: return
        // Only the primary input is required; the secondary and tertiary ones may stay empty.
        if (binding.primaryEmailInput.text.isNullOrBlank()) {
            binding.primaryEmailInput.error = getString(R.string.vch_email_required)
            return
        }
        // Disabling the button before delegating stops a second tap from sending twice; nothing
        // here enables it again.
        binding.submitButton.isEnabled = false
        EmailClickListener(this, LISTENER_TYPE).onClick(binding.submitButton)
    }

    fun refreshSummary() {
        val binding = binding ?: return
        // vehicleTemp wins over asset for each field separately. If neither is set, the text is
        // cleared to null.
        binding.vehicleName.text = vehicleTemp?.name ?: asset?.name
        binding.vehicleRegistration.text = vehicleTemp?.registration ?: asset?.registration
        val odometer = vehicleTemp?.odometerValue
        // The odometer is filled only into an empty input, so a driver's entry survives later
        // refreshes. For example, 12345.6 becomes "12346".
        if (binding.odometerInput.text.isNullOrEmpty() && odometer != null) {
            binding.odometerInput.setText(odometer.roundToInt().toString())
        }
    }

    fun clearSummary() {
        // After this, the name and registration fall back to vehicleTemp alone; an odometer value
        // already entered stays.
        asset = null
        refreshSummary()
    }

    fun showLoadError() {
        Toast.makeText(requireContext(), R.string.vch_load_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Builds the check from the template and the answers, stores it and queues its upload with
     * the defect photos, then opens the result screen.
     */
    fun submitVehicleCheck(emails: String) {
        // The method does nothing until the template has arrived or after the view is gone.
        val template = submissionViewModel.templateStateFlow.value ?: return
        val binding = binding ?: return
        val defectState = getString(R.string.vch_defect_select_state_defect)
        val states = issueStates
        val photos = HashMap<String, List<String>>()
        // An issue is sent only if some issue state has its ID. Issues without a state are left
        // out of their check's list, and the photos map fills as a side effect.
        val checks = template.checks.map { checkWithIssues ->
            CheckRequest.Builder()
                .topicId(checkWithIssues.checkList.checkListId)
                .topic(checkWithIssues.checkList.topic)
                .issues(
                    checkWithIssues.issues.mapNotNull { issue ->
                        states.firstOrNull { it.id == issue.issueId }?.let { issueRequest(issue, it, defectState, photos) }
                    },
                )
                .build().toCheckRequestDTO()
        }
        // A non-roadworthy defect overrides the driver's choice. For example, with checkPassed
        // true and one such defect, the result is CRITICAL_FAIL; with checkPassed null and no
        // defects, it is FAIL.
        val result = when {
            states.any { it.state == defectState && it.isNonRoadWorthy == true } -> CheckResult.CRITICAL_FAIL
            checkPassed == true -> CheckResult.PASS
            else -> CheckResult.FAIL
        }
        // The request's success flag is true only for PASS. The odometer becomes null for blank or
        // non-digit input such as "12 345", and the position is null once asset is cleared.
        val request = VehicleCheckRequest.Builder()
            .assetId(assetId)
            .checkResult(result)
            .checkTemplateId(templateId)
            .checkTemplateName(template.template.name)
            .checkedBy(submissionViewModel.person?.personId)
            .checks(checks)
            .latitude(asset?.latitude)
            .longitude(asset?.longitude)
            .odometer(binding.odometerInput.text.toString().toIntOrNull())
            .submittedDate(formatTimestampUtc(System.currentTimeMillis()))
            .success(result == CheckResult.PASS)
            .untrackedVehicle(vehicleTemp?.untrackedVehicle)
            .vehicleType(vehicleTemp?.type)
            .note(binding.noteInput.text.toString())
            .build().toVehicleCheckRequestDTO()

        // These values are read into locals now because both coroutines run in the view model's
        // scope and carry on after navigate replaces this screen.
        val viewModel = submissionViewModel
        val unit = viewModel.getDistanceUnit()
        val vehicle = vehicleTemp
        val usage = database
        // This runs on the IO dispatcher in parallel with the upload. The vehicle usage is raised
        // only when vehicleTemp was set.
        viewModel.viewModelScope.launch(Dispatchers.IO + viewModel.exceptionHandler) {
            SaveThumbnailsCoroutine(photos, this@GalbeLorSummaryFragment, assetId)()
            vehicle?.let { raiseVchUsageCoroutine(it, usage) }
        }
        // The upload receives the same photos map, which is fully built before either coroutine
        // starts.
        viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
            SubmitChecksCoroutine(this, viewModel, request, unit, emails, photos).submit()
        }
        // Navigation happens straight away without waiting for the upload, and the name passed
        // follows the same vehicleTemp-then-asset order as the summary.
        findNavController().navigate(
            R.id.action_galbeLorSummaryFragment_to_galbeLorSubmissionFragment,
            bundleOf(
                "template_id" to templateId,
                "asset_id" to assetId,
                "emails" to emails,
                "asset_type" to vehicle?.type,
                "asset_name" to (vehicle?.name ?: asset?.name),
            ),
        )
    }

    /**
     * This builds one issue from its template entry and the driver's state. A defect state maps to
     * CRITICAL_FAIL when the issue is marked non-roadworthy and to FAIL otherwise, the good label
     * maps to PASS, and any other state maps to N_A.
     */
    private fun issueRequest(
        issue: Issue,
        state: IssueState,
        defectState: String,
        photos: HashMap<String, List<String>>,
    ) = IssueRequest.Builder()
        .checkResult(
            when (state.state) {
                defectState -> if (state.isNonRoadWorthy == true) CheckResult.CRITICAL_FAIL else CheckResult.FAIL
                getString(R.string.vch_defect_select_state_good) -> CheckResult.PASS
                else -> CheckResult.N_A
            },
        )
        .defect(
            if (state.state == defectState) {
                // Photos are recorded under the issue ID only for defects that have any, so the
                // map keys are exactly the issues whose photos must be uploaded.
                if (state.issueDefects.photos.isNotEmpty()) photos[issue.issueId] = state.issueDefects.photos
                DefectsRequest.Builder()
                    .description(state.issueDefects.description)
                    .photoIds(state.issueDefects.photos)
                    .safeToDrive(state.isNonRoadWorthy != true)
                    .build().toDefectRequestDTO()
            } else {
                // Non-defect states, N_A included, carry no defect and count as success below.
                null
            },
        )
        .description(issue.description)
        .issueId(issue.issueId)
        .name(issue.name)
        .success(state.state != defectState)
        .timeStamp(state.timeStamp)
        .build().toIssueRequestDTO()

    companion object {
        const val UNSET = -1

        /** The type the shared click listeners use for this screen. */
        const val LISTENER_TYPE = 2
    }
}
