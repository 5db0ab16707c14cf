/*
 * Builds a vehicle's page from three sources: one button per check template, one row per open
 * defect, and a list of the completed checks stored for the asset. onCreateView reads the asset
 * and customer ids before any coroutine starts. onViewCreated then runs a block each time the view
 * reaches STARTED. That block starts two collectors, each of which rebuilds its container on every
 * emission, loads the history, asks for the templates and invokes FetchDefectsCoroutine with this
 * fragment. Tapping a template navigates to the check screen with the template id and this asset
 * id.
 */
package com.lorvarix.driverapp.galbelor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Logger
import app.callbacks.DefectsCallback
import app.databinding.FragmentOpenDefectsBinding
import app.di.KoinHolder
import app.driver.LifecycleLoggingFragment
import app.galbelor.history.VehicleHistoryAdapter
import app.jobs.EmptyViewObserver
import app.galbelor.thumbnails.FetchDefectsCoroutine
import app.galbelor.thumbnails.FullDateTimeComparator
import app.gartadex.OpenDefectsViewModel
import app.gartadex.VehicleCheckTemplatesViewModel
import app.util2.ActivityUtils
import app.vehiclecheck.entity.CompletedVehicleCheck
import app.viewbinding.DefectRowBinding
import com.google.android.material.button.MaterialButton
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.galbelor.model.VehicleHistoryPageDefect
import com.lorvarix.driverapp.galbelor.model.VehicleHistoryPageEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * The vehicle's page: the check templates to start a check with, its open defects and the checks
 * done on it.
 */
class OpenDefectsFragment : LifecycleLoggingFragment(), DefectsCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that can outlive the view must
     * null-check it rather than assert it.
     */
    private var binding: FragmentOpenDefectsBinding? = null

    private val templatesViewModel: VehicleCheckTemplatesViewModel by viewModel()

    private val openDefectsViewModel: OpenDefectsViewModel by viewModel()

    /**
     * Assigned in onCreateView; it is an empty string when neither the argument nor the extra
     * holds asset_id.
     */
    lateinit var assetId: String

    var customerId: String = ""

    fun getChecksViewModel() = templatesViewModel

    fun getDefectsViewModel() = openDefectsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The activity's extras are the first screen's arguments
        val intent = requireActivity().intent
        // A navigation argument takes precedence over the activity extra, so a screen reached with
        // its own asset_id is not overridden by the launch intent.
        assetId = arguments?.getString("asset_id") ?: intent.getStringExtra("asset_id").orEmpty()
        customerId = intent.getStringExtra("customerId").orEmpty()
        return FragmentOpenDefectsBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Back closes the whole activity instead of popping this screen.
     */
    override fun handleBackPress() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to assert here because onCreateView has just assigned it.
        val binding = binding!!
        binding.closeButton.setOnClickListener { requireActivity().finish() }
        binding.historyList.layoutManager = LinearLayoutManager(requireContext())

        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled on STOP and run again on START, so the collectors restart and
            // the templates, defects and history are reloaded every time the screen returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each emission removes every existing button before adding one per template,
                    // so only the latest list is shown; an empty list leaves the wrapper empty.
                    templatesViewModel.templatesFlow.collect { templates ->
                        binding.templatesWrapper.removeAllViews()
                        for (template in templates) {
                            binding.templatesWrapper.addView(
                                MaterialButton(requireContext()).apply {
                                    text = template.template.name
                                    setOnClickListener { startCheck(template.template.vehicleCheckListId) }
                                },
                            )
                        }
                    }
                }
                launch {
                    openDefectsViewModel.defectsFlow.collect { defects ->
                        binding.openDefectsWrapper.removeAllViews()
                        // Each defect becomes a fresh row, titled by its issue description or,
                        // when that is null, by its category, with the photo strip hidden.
                        for (defect in defects) {
                            val row = DefectRowBinding.inflate(layoutInflater)
                            row.titleView.text = defect.issueDescription ?: defect.category
                            row.descriptionView.text = defect.description
                            row.photos.visibility = View.GONE
                            binding.openDefectsWrapper.addView(row.root)
                        }
                    }
                }
                // Runs in its own child coroutine, so the repository read does not hold up the two
                // requests below.
                launch { showHistory() }
                // The second argument is true when ActivityUtils reports no network connection.
                templatesViewModel.getTemplates(assetId, !ActivityUtils.isOnline(requireContext()))
                FetchDefectsCoroutine(this@OpenDefectsFragment)()
            }
        }
    }

    private fun startCheck(templateId: String) {
        findNavController().navigate(
            R.id.action_vchOpenDefectsFragment_to_vchCheckFragment,
            bundleOf("template_id" to templateId, "asset_id" to assetId),
        )
    }

    /** The checks done on this vehicle that are still stored, newest first, or a line saying there are none. */
    private suspend fun showHistory() {
        // The repository read runs on the IO dispatcher so it stays off the main thread.
        val checks = withContext(Dispatchers.IO) {
            KoinHolder.getCheckListRepository().getPhotosForCheck(assetId)
        }
        val entries = checks.map { historyEntry(it) }.sortedWith(FullDateTimeComparator<VehicleHistoryPageEntry>())
        // The view can be destroyed while the read runs; in that case there is nothing to fill and
        // the history is skipped.
        val binding = binding ?: return
        // The fragment is the adapter's callback, so taps on entries reach onItemClick.
        val adapter = VehicleHistoryAdapter(entries, this)
        binding.historyList.adapter = adapter
        adapter.registerAdapterDataObserver(EmptyViewObserver(binding.historyList, binding.historyEmpty))
    }

    /**
     * The submission date serves both as the entry's key and as the value the comparator sorts on;
     * a missing odometer becomes 0 and missing units become "km".
     */
    private fun historyEntry(check: CompletedVehicleCheck) = VehicleHistoryPageEntry(
        key = check.submittedDate,
        fullDateTime = check.submittedDate,
        status = check.checkResult.status,
        recipient = check.recipient.orEmpty(),
        note = check.note.orEmpty(),
        odometer = check.odometer ?: 0,
        units = check.units ?: "km",
        result = check.checkResult,
        defects = ArrayList(
            check.checks.flatMap { it.issues.orEmpty() }.filter { it.defect != null }.map { issue ->
                // The thumbnails saved when the check was submitted outlive the uploaded photos
                val thumbnails = File(requireContext().filesDir, "${issue.issueId}-${assetId.replace(':', '-')}")
                // Only issues with a defect are kept. Their photos come from a folder under
                // filesDir named by issue id and asset id, with colons replaced by hyphens: issue
                // "42" on asset "a:b" reads "42-a-b". listFiles returns null when that folder is
                // absent, and then the defect's photo ids are used instead. An existing but empty
                // folder yields an empty list with no fallback.
                VehicleHistoryPageDefect(
                    issue.name.orEmpty(),
                    issue.defect?.description.orEmpty(),
                    thumbnails.listFiles()?.map { it.absolutePath }?.sorted() ?: issue.defect?.photoIds.orEmpty(),
                )
            },
        ),
    )

    override fun onItemClick(key: String?) {
        Logger.LogPrinter.debug("Driver App", "history entry opened: $key")
    }
}
