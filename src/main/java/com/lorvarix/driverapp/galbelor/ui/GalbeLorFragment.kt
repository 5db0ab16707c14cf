/*
 * Shows a vehicle check template as one scrolling list of check topics and their issues, where the
 * driver marks each issue as good, N/A or defect. onCreateView binds the views and reads
 * template_id and asset_id from the arguments. onViewCreated starts collecting
 * viewModel.templateFlow and asks for the template; each value received goes through
 * IssueStatesCollector, which sets up the header, the selector and save widgets, builds the list
 * adapter, and restores the issue states and any pending defect dialog. Selector taps go through
 * StateSelectionListener to the adapter, or open DefectDialogFragment, whose result returns
 * through DefectDialogListener. stateBundle is shared across all of these: onSaveInstanceState
 * writes it, onViewCreated seeds it, the collector reads it, and clearDefectDialogState trims it.
 */
package com.lorvarix.driverapp.galbelor.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.AppHelpers
import com.lorvarix.driverapp.R
import app.galbelor.history.VehicleCheckAdapter
import com.lorvarix.driverapp.galbelor.model.IssueDefects
import com.lorvarix.driverapp.galbelor.model.IssueState
import com.lorvarix.driverapp.galbelor.model.IssueStatesForSummary
import com.lorvarix.mobileuicomponentsandroid.widget.DefectStateSaveContinueWidgetView
import com.lorvarix.mobileuicomponentsandroid.widget.DefectStateSelectorWidgetView
import com.lorvarix.galbelor.database.entity.Issue
import app.databinding.DefectStateBinding
import app.driver.ContinueClickListener
import app.driver.LifecycleLoggingFragment
import app.analytics.MixpanelAnalytics
import app.vehiclecheck.entity.VehicleCheck
import app.vehiclecheck.ui.DefectDialogFragment
import app.galbelor.listener.DefectListener
import app.galbelor.listener.IssueCheckListener
import app.gartadex.VehicleCheckTemplatesViewModel
import app.galbelor.thumbnails.PhotoSectionClickListener
import app.galbelor.thumbnails.SaveStatesClickListener
import app.widget.click.GoodTitleClickListener
import app.widget.click.NaTitleClickListener
import app.widget.click.DefectTitleClickListener
import app.widget.listener.DefectStateListener
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The host activity must be a GalbeLorParentActivity, because the selector, collector and
 * analytics code cast requireActivity() to it and would throw ClassCastException otherwise.
 */
class GalbeLorFragment : LifecycleLoggingFragment() {

    /**
     * Goes to the open-defects destination with the same template_id and asset_id this fragment
     * received; the back image also reaches here through BackClickListener, so it must run only
     * after onCreateView has set both lateinit ids.
     */
    override fun handleBackPress() {
        val bundle = bundleOf(
            "template_id" to templateId,
            "asset_id" to assetId,
        )
        findNavController().navigate(
            R.id.action_vchCheckFragment_to_vchOpenDefectsFragment,
            bundle,
        )
    }

    /**
     * Assigned in onCreateView and never cleared, so every listener and the collector reach the
     * views through this field.
     */
    lateinit var binding: DefectStateBinding

    /**
     * Holds the last defect dialog shown, either from a defect tap or from a restore, so onDestroy
     * can dismiss it.
     */
    private var activeDialog: DefectDialogFragment? = null

    /**
     * Taken from the arguments in onCreateView, or "" when the argument is absent; it is then
     * passed unchanged to getTemplate and to back navigation.
     */
    lateinit var templateId: String

    lateinit var assetId: String

    var stateBundle = bundleOf()

    /**
     * Rebuilt on each collector emission together with countLabels; both lists hold one entry per
     * check in the same order, so index i of each describes check i.
     */
    var checkNames = ArrayList<String>()

    /**
     * Holds one plural label per check, made from that check's issue count; a check with 3 issues
     * gets the quantity string for 3.
     */
    var countLabels = ArrayList<String>()

    /**
     * Holds the time of the last defect tap that AppHelpers.isTapAllowed accepted; rejected taps
     * leave it unchanged.
     */
    private var lastClickTime: Long = 0

    var lastUpdateTime: Long = 0

    /**
     * The three listeners are created once per fragment and shared by every click listener and
     * adapter the collector creates.
     */
    private val stateListener = StateSelectionListener()

    private val issueListener = DefectPanelListener()

    private val defectListener = DefectDialogListener()

    // Anchors the list's bottom above the state selector when it is shown,
    // otherwise above the save/continue widget.
    private fun updateRecyclerBottomConstraint(defectVisibility: Int) {
        // Edits the current ConstraintLayout params in place and assigns them back so the list
        // lays out again; View.VISIBLE anchors it to the selector widget, and any other value,
        // such as View.GONE, anchors it to the save/continue widget.
        val params = if (defectVisibility == View.VISIBLE) {
            (binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams)
                .also { it.bottomToTop = binding.selectorWidget.id }
        } else {
            (binding.recyclerView.layoutParams as ConstraintLayout.LayoutParams)
                .also { it.bottomToTop = binding.saveContinueWidget.id }
        }
        binding.recyclerView.layoutParams = params
    }

    /**
     * The collector reopens the defect dialog when any one of these four keys is present, so
     * removing them all stops a dialog that was chosen, confirmed or already reopened from
     * appearing again on the next emission.
     */
    private fun clearDefectDialogState() {
        stateBundle.remove("defect_dialog_description")
        stateBundle.remove("defect_dialog_is_non_road_worthy")
        stateBundle.remove("issue_defects")
        stateBundle.remove("defect_dialog_photos_deleted")
    }

    /**
     * Supplied lazily by Koin, so templateFlow and getTemplate are first touched in onViewCreated.
     */
    private val viewModel: VehicleCheckTemplatesViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Log.d("Driver App", "VEHICLECHECKSFRAGMENT: ON_CREATE_VIEW CALLED")
        // The layout is inflated with no parent, and the root is cast to ConstraintLayout below,
        // so the layout's root must be that type.
        val rawBinding = (inflater.inflate(R.layout.fragment_vch_check, null, false))

        // Every child view is required; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(rawBinding, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rawBinding.resources.getResourceName(id),
                )

        // The arguments are passed by position, so their order must match the DefectStateBinding
        // constructor.
        binding = DefectStateBinding(
            rawBinding as ConstraintLayout,
            requireChild<AppCompatImageView>(R.id.back),
            requireChild<DefectStateSaveContinueWidgetView>(R.id.defectStateSave),
            requireChild<DefectStateSelectorWidgetView>(R.id.defectStateSelector),
            requireChild<AppCompatImageView>(R.id.menuCategories),
            requireChild<RecyclerView>(R.id.recyclerView),
            requireChild<TextView>(R.id.templateName),
            requireChild<AppCompatImageView>(R.id.timeIcon),
            requireChild<TextView>(R.id.timeText),
        )
        // A missing argument becomes an empty id rather than a failure here.
        templateId =
            arguments?.getString("template_id") ?: ""
        assetId =
            arguments?.getString("asset_id") ?: ""

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("Driver App", "VEHICLECHECKSFRAGMENT: ON_DESTROY CALLED")
        // Dismissing here keeps a dialog shown from this fragment from outliving it.
        activeDialog?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("Driver App", "VEHICLECHECKSFRAGMENT: ON_DESTROY_VIEW CALLED")
    }

    override fun onResume() {
        super.onResume()
        Log.d("Driver App", "VEHICLECHECKSFRAGMENT: ON_RESUME CALLED")
        // Every resume returns to the selector layout, whatever was showing before;
        // DefectPanelListener can switch it again afterwards.
        binding.selectorWidget.visibility = View.VISIBLE
        binding.saveContinueWidget.visibility = View.GONE
        updateRecyclerBottomConstraint(View.VISIBLE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Log.d("Driver App", "VEHICLECHECKSFRAGMENT: ON_SAVE_INSTANCE_STATE CALLED")
        // The adapter is null until the first template emission, and in that case no issue states
        // are saved.
        val adapter = binding.recyclerView.adapter
        if (adapter != null) {
            val issueAdapter = adapter as VehicleCheckAdapter
            // Saves the adapter's state list and its checked row so the collector can restore both
            // and scroll back to that row.
            outState.putSerializable("save_states", issueAdapter.issuesStates)
            outState.putInt("save_checked_position", issueAdapter.checkedPosition)
        }
        // Later restores read this field, which onViewCreated seeds from savedInstanceState when
        // the fragment instance is recreated.
        stateBundle = outState
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null savedInstanceState keeps the current stateBundle, so a view recreated on the same
        // instance still sees what the last onSaveInstanceState stored.
        savedInstanceState?.let { stateBundle = it }

        binding.headerImage.setOnClickListener(BackClickListener(this))
        binding.secondImage.setOnClickListener(PhotoSectionClickListener(this))

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and starts again on return, and
            // every value then received rebuilds the whole list and adapter.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.templateFlow.collect(
                        IssueStatesCollector(this@GalbeLorFragment),
                    )
                }
            }
        }

        // Load the template; the result arrives through templateFlow
        viewModel.getTemplate(templateId)
    }

    /**
     * Holds the fragment and forwards the click to handleBackPress.
     */
    private class BackClickListener(val fragment: GalbeLorFragment) :
        View.OnClickListener {
        override fun onClick(v: View) {
            fragment.handleBackPress()
        }
    }

    /**
     * A defect choice opens the defect dialog so details can be entered; every other choice is
     * applied to the checked issue at once.
     */
    private inner class StateSelectionListener : DefectStateListener {
        override fun onStateSelected(state: String?) {
            val adapter = binding.recyclerView.adapter as VehicleCheckAdapter
            // States are compared as localized strings, so the strings passed by the selector
            // click listeners must match these resources exactly.
            if (state == getString(R.string.vch_defect_select_state_defect)) {
                // A tap rejected by AppHelpers.isTapAllowed returns before lastClickTime is updated and before
                // analytics are sent.
                if (!AppHelpers.isTapAllowed(lastClickTime)) {
                    return
                }
                lastClickTime = System.currentTimeMillis()

                // The dialog opens only while the fragment has an activity, and it starts from the
                // adapter's current checkedIssueState.
                activity?.supportFragmentManager?.let { fm ->
                    val listener = requireActivity() as GalbeLorParentActivity
                    activeDialog = DefectDialogFragment(
                        listener,
                        defectListener,
                        adapter.checkedIssueState,
                    )
                    activeDialog?.show(fm, "BottomSheet")
                }
            } else {
                adapter.setIssueState(state, true)
                // A non-defect choice drops any saved defect-dialog fields, so a later emission
                // cannot reopen a dialog for this issue.
                clearDefectDialogState()
            }

            // Mixpanel Analytics
            val context = requireActivity() as GalbeLorParentActivity
            // A state that matches none of the four strings, including null, sends no event; for
            // example, the N/A string sends click_action "na".
            when (state) {
                context.getString(R.string.vch_defect_select_state_na) -> {
                    MixpanelAnalytics.EventTracker.trackProperty(
                        context,
                        "check_type_clicked",
                        "click_action",
                        "na",
                        null,
                    )
                }
                context.getString(R.string.vch_defect_select_state_good) -> {
                    MixpanelAnalytics.EventTracker.trackProperty(
                        context,
                        "check_type_clicked",
                        "click_action",
                        "good",
                        null,
                    )
                }
                context.getString(R.string.vch_defect_select_state_defect) -> {
                    MixpanelAnalytics.EventTracker.trackProperty(
                        context,
                        "check_type_clicked",
                        "click_action",
                        "defect",
                        null,
                    )
                }
                context.getString(R.string.vch_non_road_worthy_defect) -> {
                    MixpanelAnalytics.EventTracker.trackProperty(
                        context,
                        "check_type_clicked",
                        "click_action",
                        "critical",
                        null,
                    )
                }
            }
        }
    }

    /**
     * fragment is this same outer fragment; it is passed on to SaveStatesClickListener for the
     * continue button.
     */
    private inner class IssueStatesCollector(val fragment: GalbeLorFragment) :
        FlowCollector<VehicleCheck?> {
        override suspend fun emit(checkedData: VehicleCheck?) {
            // A null value leaves the screen as it is.
            if (checkedData == null) return

            // Hide the time header elements
            binding.subtitleText.visibility = View.INVISIBLE
            binding.thirdImage.visibility = View.INVISIBLE

            // Header title = template name; totalCount summed across all checks
            binding.titleText.text = checkedData.template.name
            // Only real issues are counted, not the topic rows added below; checks with 2 and 3
            // issues give 5.
            val totalIssues = checkedData.checks.sumOf { it.issues.size }

            binding.selectorWidget.binding?.headerText?.text = getString(R.string.vch_defect_select_state)
            binding.selectorWidget.binding?.totalCountText?.text = totalIssues.toString()
            val saveString = getString(R.string.vch_defect_select_state_good)
            val naString = getString(R.string.vch_defect_select_state_na)
            val defectString = getString(R.string.vch_defect_select_state_defect)
            binding.selectorWidget.binding?.goodText?.text = saveString
            binding.selectorWidget.binding?.naText?.text = naString
            binding.selectorWidget.binding?.defectText?.text = defectString
            binding.selectorWidget.binding?.defectText?.text = defectString
            binding.selectorWidget.binding?.goodButton?.setOnClickListener(
                GoodTitleClickListener(
                    stateListener,
                    binding.selectorWidget,
                    saveString,
                ),
            )
            binding.selectorWidget.binding?.naButton?.setOnClickListener(
                NaTitleClickListener(
                    stateListener,
                    binding.selectorWidget,
                    naString,
                ),
            )
            binding.selectorWidget.binding?.defectButton?.setOnClickListener(
                DefectTitleClickListener(
                    stateListener,
                    binding.selectorWidget,
                    defectString,
                ),
            )
            // The position label starts at 1 and is updated as rows are selected.
            binding.selectorWidget.binding?.currentPositionText?.text = 1.toString()

            // Save-continue widget
            val continueStr = getString(R.string.vch_save_continue)
            val saveListener = SaveStatesClickListener(fragment)
            binding.saveContinueWidget.binding?.actionButton?.text = continueStr
            binding.saveContinueWidget.binding?.actionButton?.setOnClickListener(
                ContinueClickListener(saveListener, 2),
            )
            // A new layout manager and adapter are attached on every emission, replacing the
            // previous ones.
            binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())

            // Flattens the checks into one list: each check adds a topic row, an Issue with only
            // the topic set and empty strings elsewhere, followed by its issues; checks A with two
            // issues and B with one give five rows: A, a1, a2, B, b1.
            val issues = ArrayList<Issue>()
            for (checkWithIssues in checkedData.checks) {
                val temp = checkWithIssues.checkList.topic
                issues.add(
                    Issue("", "", temp, "", "", ""),
                )
                for (issue in checkWithIssues.issues) {
                    issues.add(issue)
                }
            }
            binding.recyclerView.adapter = VehicleCheckAdapter(issues, issueListener)
            // Saved instance state takes priority over the issues_states argument; only the saved
            // branch also scrolls, so a saved position of 4 brings row 4 into view, while the
            // argument branch selects row 0.
            if (stateBundle.containsKey("save_states")) {
                val adapter = binding.recyclerView.adapter as VehicleCheckAdapter
                val data = stateBundle.getSerializable(
                    "save_states",
                ) as ArrayList<IssueState>
                val position = stateBundle.getInt(
                    "save_checked_position",
                )
                adapter.issuesStates = data
                adapter.checkedPosition = position
                adapter.notifyDataSetChanged()
                val layoutManager =
                    binding.recyclerView.layoutManager as LinearLayoutManager
                layoutManager.scrollToPosition(
                    stateBundle.getInt(
                        "save_checked_position",
                    ),
                )
            } else if (requireArguments().containsKey("issues_states")) {
                val adapter = binding.recyclerView.adapter as VehicleCheckAdapter
                val observedIssueStates = requireArguments().getSerializable(
                    "issues_states",
                ) as IssueStatesForSummary
                adapter.issuesStates = observedIssueStates.issueStates
                adapter.checkedPosition = 0
                adapter.notifyDataSetChanged()
            }

            // Any one of the four defect-dialog keys reopens the dialog, and both non-null
            // assertions then require issue_defects and defect_dialog_photos_deleted to be present
            // as well, or a NullPointerException is thrown.
            if (stateBundle.containsKey("defect_dialog_description") ||
                stateBundle.containsKey("defect_dialog_is_non_road_worthy") ||
                stateBundle.containsKey("issue_defects") ||
                stateBundle.containsKey("defect_dialog_photos_deleted")
            ) {
                val adapter = binding.recyclerView.adapter as VehicleCheckAdapter
                activity?.supportFragmentManager?.let { fm ->
                    val listener = requireActivity() as GalbeLorParentActivity
                    // The reopened dialog gets the checked issue's id, title, selection and state
                    // combined with the saved dialog fields; a missing description falls back to
                    // "" and a missing flag to false.
                    activeDialog = DefectDialogFragment(
                        listener,
                        defectListener,
                        IssueState(
                            adapter.checkedIssueState.id,
                            adapter.checkedIssueState.title,
                            adapter.checkedIssueState.isSelected,
                            adapter.checkedIssueState.state,
                            stateBundle.getBoolean("defect_dialog_is_non_road_worthy"),
                            stateBundle.getString("defect_dialog_description", ""),
                            stateBundle.getParcelable<IssueDefects>(
                                "issue_defects",
                            )!!,
                            stateBundle.getStringArrayList(
                                "defect_dialog_photos_deleted",
                            )!!,
                        ),
                    )
                    activeDialog?.show(fm, "BottomSheet")
                }
                // The keys are removed after reopening so the next emission does not open a second
                // dialog.
                clearDefectDialogState()
            }
            // New lists are made each time so repeated emissions don't add duplicate entries.
            checkNames = ArrayList()
            countLabels = ArrayList()
            for (checkWithIssues in checkedData.checks) {
                val checkName = checkWithIssues.checkList.topic ?: ""
                checkNames.add(checkName)
                val count = checkWithIssues.issues.size
                countLabels.add(
                    resources.getQuantityString(
                        R.plurals.vch_vehicle_checks_count_plural,
                        count,
                        count,
                    ),
                )
            }
            val adapter = binding.recyclerView.adapter as VehicleCheckAdapter
            // When selectNextUnanswered reports true, the list scrolls to DEFAULT_COUNT, which is
            // row 0.
            if (adapter.selectNextUnanswered()) {
                binding.recyclerView.scrollToPosition(DEFAULT_COUNT)
            }
        }
    }

    private inner class DefectPanelListener : IssueCheckListener {
        /**
         * The selector shows the position one-based, so row 3 shows "4", and the list is anchored
         * above the selector again.
         */
        override fun onIssueSelected(position: Int, issue: Issue) {
            binding.selectorWidget.visibility = View.VISIBLE
            binding.selectorWidget.binding?.currentPositionText?.text = (position + 1).toString()
            binding.saveContinueWidget.visibility = View.GONE
            updateRecyclerBottomConstraint(View.VISIBLE)
        }

        override fun onSaveContinueShown() {
            // Swaps to the save/continue widget and moves the list's bottom anchor with it, the
            // reverse of onIssueSelected.
            binding.selectorWidget.visibility = View.GONE
            binding.saveContinueWidget.visibility = View.VISIBLE
            updateRecyclerBottomConstraint(View.GONE)
        }

        override fun onScrollRequested(position: Int) {
            binding.recyclerView.scrollToPosition(position)
        }
    }

    inner class DefectDialogListener : DefectListener {
        /**
         * Writes the dialog's result into the state at checkedPosition in place; the photos list
         * is assigned as given, and then the row is marked as a defect.
         */
        override fun onDefectConfirmed(
            description: String,
            isNonRoadWorthy: Boolean,
            photos: ArrayList<String>,
        ) {
            val adapter = binding.recyclerView.adapter as VehicleCheckAdapter
            val issueState = adapter.issuesStates[adapter.checkedPosition]
            // The state is taken from issuesStates before setIssueState is called, so the
            // description, flag and photos land on the row that was checked when the dialog
            // closed.
            issueState.issueDefects.description = description
            issueState.isNonRoadWorthy = isNonRoadWorthy
            issueState.issueDefects.photos = photos
            adapter.setIssueState(
                getString(R.string.vch_defect_select_state_defect),
            )
            // The pending dialog fields are removed once the defect is stored, so a later emission
            // won't reopen the dialog.
            clearDefectDialogState()

            // Mixpanel Analytics
            val analyticsActionValue = if (isNonRoadWorthy) {
                "critical"
            } else {
                "defect"
            }
            // A non-road-worthy defect is reported as "critical" and any other as "defect".
            MixpanelAnalytics.EventTracker.trackProperty(
                requireContext(),
                "check_confirmed",
                "check_type",
                analyticsActionValue,
                null,
            )
        }
    }

    companion object {
        /**
         * Used as the scroll target after selectNextUnanswered, which is the first row.
         */
        const val DEFAULT_COUNT = 0
    }

    /** Receives the state chosen with the selector's title buttons. */
    interface DefectCallback : listener.DefectListener
}
