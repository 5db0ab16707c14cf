/*
 * Shows one job's details and photos, where the job id comes from the fragment's "id" argument. On
 * view creation it looks the job up in the shared OnTimeViewModel and binds it through the
 * injected PhotoSectionView. It then either replays that job's cached thumbnail URIs or asks the
 * shared OntimePhotosViewModel to download them. While the view is at least started, two
 * collectors run: one stores every thumbnail emission in thumbnailCache and redraws this job's
 * photos, and the other rebinds the job when an update for it arrives.
 */
package app.ontime.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.attachment.JobResult
import app.databinding.FragmentOntimeDetailsBinding
import app.maps.PhotoSectionView
import app.ontime.viewmodel.OnTimeViewModel
import app.ontime.viewmodel.OntimePhotosViewModel
import app.ui.listeners.DetailClickListener
import app.util2.ActivityUtils
import com.lorvarix.driverapp.R
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OnTimeJobDetailsFragment : Fragment() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private lateinit var binding: FragmentOntimeDetailsBinding

    var job: JobResult? = null
    var jobId: String? = null

    private val jobRepository: OnTimeViewModel by sharedViewModel()
    private val detailsViewModel: OntimePhotosViewModel by sharedViewModel()

    private val mapController: PhotoSectionView by inject()

    /**
     * The theme is set on the host context only on tablets, and before super.onAttach, so that
     * views inflated later through that context pick it up.
     */
    override fun onAttach(context: Context) {
        if (ActivityUtils.isTablet(context)) {
            context.setTheme(R.style.OnTimeDetailsTheme)
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null when there are no arguments or no "id" entry, and then the setup block in
        // onViewCreated is skipped entirely.
        jobId = arguments?.getString("id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOntimeDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       val lifecycleOwner =  viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled whenever the view drops below STARTED and are
            // relaunched when it returns, so each return collects both flows again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    detailsViewModel.thumbnails.collect { thumbnails ->
                        thumbnails.forEach {
                            // Every job's list is cached as URI strings, not only this job's, so
                            // other detail screens sharing the view model can reuse them.
                            detailsViewModel.thumbnailCache[it.key] = it.value.map {
                                it.toUri().toString()
                            }
                                // For this job the section is cleared first and then refilled, so
                                // the shown photos match the latest emission instead of piling up.
                                if (it.key == jobId) {
                                    mapController.apply {
                                        clearPhotos()
                                        it.value.forEach {
                                            addPhoto(it.toUri().toString())
                                        }
                                    }
                                }
                        }

                    }
                }
                // An action on the shown job binds it again, with its new status and this
                // screen's photo listener, and the photos it had
                launch {
                    jobRepository.jobUpdateFlow.filter { it.id == jobId }.collect { updated ->
                        job = updated
                        mapController.bindPhotos(updated, binding, requireActivity())
                        detailsViewModel.thumbnailCache[updated.id]?.forEach { mapController.addPhoto(it) }
                    }
                }
            }
        }

        jobId?.let {
            job = jobRepository.getJobById(it)
            mapController.setPhotosViewModel(detailsViewModel)
            mapController.bindPhotos(job, binding, requireActivity())
            // containsKey already implies the map is non-empty. A cached empty list still counts
            // as cached, so nothing is added and no download starts.
            if (detailsViewModel.thumbnailCache.containsKey(it) && detailsViewModel.thumbnailCache.isNotEmpty()) {
                detailsViewModel.thumbnailCache[it]?.forEach {
                    mapController.addPhoto(it)
                }
            } else {
                // Downloads start only for jobs with attachments, and their results reach the
                // screen through the thumbnails collector above.
                job?.let {
                    if (it.attachments != null) {
                        detailsViewModel.downloadThumbnails(it)
                    }

                }

            }
        }
        // Clicks on the action button go to DetailClickListener, which is given this fragment.
        binding.actionButton.setOnClickListener(
            DetailClickListener(
                fragment = this,
                type = 1)
        )

    }
}
