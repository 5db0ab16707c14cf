/*
 * Shows one job's details and photos in a bottom sheet, keyed by the "id" argument read in
 * onCreate. onViewCreated looks the job up in the shared OnTimeViewModel and binds it through the
 * injected PhotoSectionView. Photos come either from the shared thumbnail cache or from a download
 * requested from OntimePhotosViewModel. While the view is started, collectors cache each thumbnail
 * batch, redraw this job's photos and rebind on each job update. updateNote syncs an edited driver
 * note back through the job view model.
 */
package app.ontime.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.Logger
import app.attachment.JobResult
import app.databinding.FragmentOntimeDetailsBinding
import app.maps.PhotoSectionView
import app.ontime.viewmodel.OnTimeViewModel
import app.ontime.viewmodel.OntimePhotosViewModel
import app.ui.listeners.ActionClickListener2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OnTimeJobDetailsBottomSheetFragment: BottomSheetDialogFragment() {
	private var jobId: String? = null
	private var jobResult: JobResult? = null
	private var binding: FragmentOntimeDetailsBinding? = null
	private val jobViewModel: OnTimeViewModel by sharedViewModel()
	private val mapViewModel: OntimePhotosViewModel by sharedViewModel()
	private val jobDetailsPresenter: PhotoSectionView by inject()
	
	/**
	 * Skips empty notes and notes equal to the driver notes of the current jobResult; jobId must
	 * already be set, because jobId!! throws otherwise.
	 */
	fun updateNote(note: String) {
		if (note.isNotEmpty()) {
			if (note != jobResult?.info?.fragments?.jobInfoResult?.driverNotes) {
				Logger.LogPrinter.debug("AWS_tag","changing note '$note' from job detail")
				jobViewModel.syncJob(requireActivity(), jobId!!, note, null)
			}
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		jobId = arguments?.getString("id")
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentOntimeDetailsBinding.inflate(inflater, container)
		return binding!!.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				launch {
					mapViewModel.thumbnails.collect {
						// The destructured jobId shadows the field, so the qualified this@
						// reference is needed to compare against this sheet's job; every batch is
						// cached, but only matching files replace the shown photos.
						it.forEach { (jobId, files) ->
							this@OnTimeJobDetailsBottomSheetFragment.mapViewModel.thumbnailCache[jobId] =
								files.map { Uri.fromFile(it).toString() }
									.toList()
							if (jobId == this@OnTimeJobDetailsBottomSheetFragment.jobId) {
								jobDetailsPresenter.clearPhotos()
								files.forEach {
									jobDetailsPresenter.addPhoto(Uri.fromFile(it).toString())
								}
							}
						}
					}
				}
			}
		}
		
		(dialog as? BottomSheetDialog)?.behavior?.run {
			// With fit-to-contents off, the expanded sheet stops at expandedOffset from the top
			// instead of sizing to its content.
			isFitToContents = false
			expandedOffset = 200
			isDraggable = true
			state = BottomSheetBehavior.STATE_EXPANDED
		}
		
		jobId?.let {
			jobResult = jobViewModel.getJobById(it)
			
			jobDetailsPresenter.setPhotosViewModel(mapViewModel)
			jobDetailsPresenter.bindPhotos(jobResult, binding!!, requireActivity())
			
			// A cache hit replays the stored URIs; otherwise a job with attachments starts a
			// download whose results return through the thumbnails collector above.
			if (mapViewModel.thumbnailCache.containsKey(it) && !mapViewModel.thumbnailCache.isEmpty()){
				mapViewModel.thumbnailCache[it]?.forEach { photoUri ->
					jobDetailsPresenter.addPhoto(photoUri)
				}
			} else if (jobResult != null && jobResult!!.attachments != null){
				mapViewModel.downloadThumbnails(jobResult!!)
			}
		}
		
		binding!!.actionButton.setOnClickListener(ActionClickListener2(this@OnTimeJobDetailsBottomSheetFragment, 1))
		
		//Collect changes in jobs and rebind the job details
		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				jobViewModel.jobUpdateFlow.collect {
					Logger.LogPrinter.debug("AWS_tag", "OnTimeJobDetailsBottomSheetFragment collected new JobResult")
					// Keeping jobResult current makes updateNote compare against the newest driver
					// notes.
					jobResult = it
					jobDetailsPresenter.bindPhotos(it, binding!!, requireActivity())
				}
			}
		}
		
		dialog?.setOnDismissListener(BottomSheetDismissListener(this))
	}
	
	companion object {
		
		const val DEFAULT_MODE = 0
	}
}
