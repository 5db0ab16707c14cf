/*
 * Shows the shared view model's active jobs, minus VISITED and INCOMPLETE ones, as a vertical
 * list, and asks the view model to fetch jobs for this fragment's asset id. Both steps rerun every
 * time the view reaches STARTED. The binding exists only between onCreateView and onDestroyView.
 * Selections from the list adapter are written into the view model's errorMessage value.
 */
package app.ontime.ui

import android.annotation.SuppressLint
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
import androidx.recyclerview.widget.RecyclerView
import api.input.TaskStatus
import app.analytics.Logger
import app.databinding.FragmentOntimeJoblistContainerBinding
import app.jobs.EmptyViewObserver
import app.maps.SelectionCallback
import app.ontime.adapters.OnTimeJobAdapter
import app.ontime.viewmodel.OnTimeViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@SuppressLint("NotifyDataSetChanged")
class TodoFragment(assetId: String = "") : Fragment() {
    // Kept in the arguments, which the fragment manager hands back when it recreates the page.
    init { arguments = bundleOf("asset_id" to assetId) }
    /**
     * Falls back to an empty string when the argument is absent.
     */
    val assetId: String get() = requireArguments().getString("asset_id", "")
    private var binding: FragmentOntimeJoblistContainerBinding? = null
    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so other fragments of that
     * activity see the same flows and values.
     */
    private val viewModel: OnTimeViewModel by sharedViewModel()
    private val assetCallback = AssetIdCallback()

    inner class AssetIdCallback : SelectionCallback {
        // Called by OnTimeJobAdapter; stores the given id as the errorMessage value.
        override fun onSelection(new_assetId: String) {
            viewModel.errorMessage.value = new_assetId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bind the fragment layout
        binding = FragmentOntimeJoblistContainerBinding.inflate(inflater, container)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps no reference to the destroyed views.
        binding = null
    }

    @SuppressLint("NotifyDataSetChanged")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels this block when the view stops and restarts it on each start, so the
            // collection resumes and the fetch repeats each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collect suspends until cancelled, so it runs in its own coroutine or the fetch
                // below would never be reached.
                launch {
                    viewModel.activeJobsFlow.collect {
                        // A job with status VISITED or INCOMPLETE is dropped; every other status
                        // stays in the list.
                        val jobs = it.filter { job ->
                            job.status != TaskStatus.VISITED && job.status != TaskStatus.INCOMPLETE // Safe comparison of enums
                        }
                        Logger.LogPrinter.debug(
                            "AWS_tag",
                            "OnTimeTODOFragment has fetched ${jobs.size} todo jobs: ${
                                jobs.joinToString(separator = "; ", transform = JobNameSelector)
                            }")
                        // Each emission builds a fresh layout manager, adapter and observer rather
                        // than updating the existing adapter.
                        binding!!.recycler.layoutManager =
                            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                        // Passes a copy of the filtered jobs to the adapter.
                        val adapter = OnTimeJobAdapter(assetCallback, ArrayList(jobs))
                        binding!!.recycler.adapter = adapter
                        adapter.registerAdapterDataObserver(EmptyViewObserver(binding!!.recycler, binding!!.emptyView.root))
                    }
                }
                // Fetch the done jobs for this asset
                context?.let {
                    // The fetch is skipped when no token is stored, or when the fragment has no
                    // context.
                    val token = viewModel.getStoredOpenIdToken()
                    if (token != null) {
                        Logger.LogPrinter.debug(
                            "AWS_tag",
                            "OnTimeTODOFragment fetching done jobs with assetId: $assetId"
                        )
                        viewModel.fetchJobsForDriver(context = it, token, assetId)
                    }
                }
            }
        }
    }
}
