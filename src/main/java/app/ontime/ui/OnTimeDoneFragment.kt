/*
 * Lists the driver's finished jobs using an OnTimeViewModel scoped to the hosting activity. Each
 * time the view reaches STARTED it collects doneJobsFlow and starts a fetch whose results come
 * back through that same flow. Every emission is filtered to visited or incomplete jobs and
 * replaces the recycler's adapter. Tapping an item sends the adapter's value to the view model's
 * errorMessage.
 */
package app.ontime.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import api.input.TaskStatus
import app.analytics.Logger
import app.attachment.JobResult
import app.databinding.FragmentOntimeJoblistContainerBinding
import app.jobs.EmptyViewObserver
import app.maps.SelectionCallback
import app.ontime.adapters.OnTimeJobAdapter
import app.ontime.viewmodel.OnTimeViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * assetId is sent with every done-jobs fetch made by this fragment. It is kept in the arguments,
 * which the fragment manager hands back when it recreates the page.
 */
class OnTimeDoneFragment(assetId: String = "") : Fragment() {
    init { arguments = bundleOf("asset_id" to assetId) }
    /**
     * The getter reads the arguments each time, and a missing key yields an empty string.
     */
    private val assetId: String get() = requireArguments().getString("asset_id", "")

    /**
     * This is null outside onCreateView to onDestroyView, so the !! uses below are only valid
     * while the view exists.
     */
    private var binding: FragmentOntimeJoblistContainerBinding? = null

    /**
     * The owner is the activity, so this view model outlives this fragment's view.
     */
    private val viewModel: OnTimeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })
    }


    private val selectionListener = object : SelectionCallback {
        override fun onSelection(value: String) {
            viewModel.errorMessage.value = value
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOntimeJoblistContainerBinding.inflate(inflater, container)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // listen to changes in jobs
        viewLifecycleOwner.lifecycleScope.launch {
            // This block is cancelled when the view drops below STARTED and runs again on return,
            // so the fetch below repeats every time the page comes back to the foreground.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collecting runs in a child coroutine because collect suspends and would
                // otherwise block the fetch below.
                launch {
                    viewModel.doneJobsFlow.collect {
                        val filteredJobs =
                            it.filter { job: JobResult -> job.status == TaskStatus.VISITED || job.status == TaskStatus.INCOMPLETE }
                        Logger.LogPrinter.debug("AWS_tag", "OnTimeDoneFragment has fetched ${filteredJobs.size} done jobs: ${
                            filteredJobs.joinToString(separator = "; ", transform = JobNameSelector)
                        }")
                        binding!!.recycler.layoutManager =
                            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                        // Each emission builds a new layout manager and adapter instead of
                        // updating the old ones.
                        val adapter = OnTimeJobAdapter(selectionListener, ArrayList(filteredJobs))
                        binding!!.recycler.adapter = adapter
                        // The observer is attached to the new adapter so the empty view follows
                        // that adapter's data.
                        adapter.registerAdapterDataObserver(
                            EmptyViewObserver(binding!!.recycler, binding!!.emptyView.root)
                        )


                        // The loading indicator is hidden only once the first emission arrives.
                        binding!!.emptyView.loadingIndicator.visibility = View.GONE

                    }
                }
                // fetch/update stored jobs
                context?.let { ctx ->
                    viewModel.getStoredOpenIdToken()?.let { openIdToken ->
                        Logger.LogPrinter.debug("AWS_tag", "OnTimeDoneFragment fetching done jobs with assetId: $assetId")
                        // If there is no context or no stored token, no fetch is made, and the
                        // indicator stays visible until the flow emits.
                        viewModel.fetchDoneJobsForDriver(ctx, openIdToken, assetId) // fetch all driver's done jobs
                    }
                }
            }
        }
    }
}
