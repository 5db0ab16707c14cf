/*
 * Shows a bottom sheet for one job, read from the "id" and "driver_notes" arguments, where the
 * driver picks a next status and attaches photos. The job's current status decides which JobAction
 * values appear as radio buttons, and a checked-change listener receives the selection. Photos
 * arrive two ways: the activity-scoped thumbnails flow refreshes the grid through
 * PhotoFilesCollector, and picks forwarded by the activity go through photoForwardListener to the
 * adapter, an upload and the upload queue. Removals from the adapter come back through
 * refreshCallback, which deletes the URL and dequeues it. onViewCreated must run before a photo is
 * forwarded, because photoForwardListener dereferences binding.
 */
package com.lorvarix.driverapp.ontime.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.FragmentOntimeJobActionBinding
import app.jobs.EmptyViewObserver
import app.jobs.JobAction
import app.maps.RefreshCallback
import app.ontime.adapters.PhotoAdapter
import ui.AddPhotoClickListener
import app.ontime.ui.BottomSheetDismissListener as DismissListener
import ui.JobDetailsClickListener
import app.ontime.ui.JobActionCheckedListener as StatusCheckedListener
import app.ontime.viewmodel.OnTimeViewModel
import app.ontime.viewmodel.OntimePhotosViewModel
import app.permissions.PermissionHelper
import app.listeners.PhotoForwardListener
import app.ui.listeners.SubmitClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import gallery.GridItemDecoration
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class OnTimeJobActionBottomSheetFragment : BottomSheetDialogFragment() {
    var jobId : String = ""
    private var driverNotes = ""
    var jobAction: JobAction? = null
    /**
     * Unsynchronised lazy that is scoped to the activity, so the sheet shares photo state with the
     * activity. It throws if first read before the fragment is attached.
     */
    val viewModel: OntimePhotosViewModel by lazy(LazyThreadSafetyMode.NONE) {getSharedViewModel(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })}
    val sheetViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<OnTimeViewModel>(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })
    }
    var binding:FragmentOntimeJobActionBinding? = null
    var photoAdapter: PhotoAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to empty strings, so a sheet without an id finds no job and
        // fails at the status lookup.
        jobId  = arguments?.getString("id") ?: ""
        driverNotes = arguments?.getString("driver_notes") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A binding kept from an earlier view is reused rather than inflated again.
        if (binding == null)
            binding = FragmentOntimeJobActionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading existing local photos
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // restarted on the next start, and each restart collects the flow again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.thumbnails.collect(PhotoFilesCollector(this@OnTimeJobActionBottomSheetFragment))
                }
            }
        }

        (activity as OnTimeActivity).photoForwardListener = photoForwardListener
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            isFitToContents = false// let it full-screen if needed
            expandedOffset = 200// keep it slightly below top
            // Opens fully expanded, with the top edge held 200 pixels below the top because
            // fit-to-contents is off.
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Triggers on dismissal
        (dialog as? BottomSheetDialog)?.setOnDismissListener(DismissListener(this))
        (dialog as? BottomSheetDialog)?.behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Swiping the sheet away dismisses the fragment, so it is not left behind with a
                // hidden sheet.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) this@OnTimeJobActionBottomSheetFragment.dismiss()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        val job = sheetViewModel.getJobById(jobId)
        // Throws if the job is not found or has no status.
        val status = job?.status!!
        // An action is offered only when the current status is in its validPreviousStates, and
        // actions keep their declaration order in JobAction.
        val validNextActions = JobAction.values().filter { status in it.validPreviousStates }
        binding!!.driverNotes.setText(driverNotes)
        binding!!.radioStatuses.setOnCheckedChangeListener(
            StatusCheckedListener(job, this@OnTimeJobActionBottomSheetFragment, validNextActions))
        // Clears buttons left by an earlier view, since a reused binding would otherwise duplicate
        // them.
        binding!!.radioStatuses.removeAllViews()
        validNextActions.forEachIndexed { index, jobAction ->
            val radioButton = RadioButton(context)
            // Ids start at 1, so three valid actions get ids 1, 2 and 3 in list order.
            radioButton.id = index + 1
            radioButton.text = getString(jobAction.localizedStatusResource)
            binding!!.radioStatuses.addView(radioButton)
        }
        // Confirm action button
        binding!!.confirmButton.setOnClickListener(SubmitClickListener(this@OnTimeJobActionBottomSheetFragment, 1))
        // Job Detail viewing button
        binding!!.jobDetailsButton.setOnClickListener(JobDetailsClickListener(this@OnTimeJobActionBottomSheetFragment, 0))
        // Photo Upload Button
        binding!!.addPhotoButton.setOnClickListener(AddPhotoClickListener(this@OnTimeJobActionBottomSheetFragment, 0))
        setupRecycler()
        // Checking the first button after the listener is attached makes the listener see the
        // initial selection.
        if (binding!!.radioStatuses.childCount > 0) {
            val firstButton = binding!!.radioStatuses[0] as RadioButton
            firstButton.isChecked = true
        }
    }

    fun setupRecycler() {
        val gridLayoutManager = NonScrollingGridLayoutManager(requireContext())
        binding!!.addPhotosRecycler.layoutManager = gridLayoutManager

        // The recycler can outlive a view recreation, so the decoration is added only once.
        if (binding!!.addPhotosRecycler.itemDecorationCount == 0)
            binding!!.addPhotosRecycler.addItemDecoration(GridItemDecoration())
        // A new adapter is built on every call and gets both callbacks below.
        photoAdapter = PhotoAdapter(requireContext(), photoForwardListener, refreshCallback)
        binding!!.addPhotosRecycler.adapter = photoAdapter
        // Registered as a data observer, so it reacts whenever the adapter's contents change.
        val observer = EmptyViewObserver(
            binding!!.addPhotosRecycler,
            binding!!.addPhotoButton
        )
        photoAdapter?.registerAdapterDataObserver(observer)
    }

    /**
     * Assigned to the activity in onViewCreated and passed to the adapter, so picks from either
     * reach this sheet.
     */
    val photoForwardListener = object : PhotoForwardListener {
        override fun onImageSelected(queryImageUrl: String) {
            (binding!!.addPhotosRecycler.adapter as PhotoAdapter).addPhoto(queryImageUrl)
            val photosViewModel = viewModel
            // Requires a selected job action
            val action = jobAction!!
            // The photo goes to the sheet's job, as the job details' photos do
            photosViewModel.uploadImage(queryImageUrl, sheetViewModel.getJobById(jobId)!!)
            // The contains check keeps a URL from being queued twice when the same photo is picked
            // again.
            if (!photosViewModel.uploadQueue.contains(queryImageUrl)) photosViewModel.uploadQueue.add(queryImageUrl)
        }

        override fun onCameraPermissionGranted() {
            // The camera opens only when ensurePermissions reports the permissions are already
            // held; otherwise nothing happens here.
            if (PermissionHelper(requireContext()).ensurePermissions(
                    null,
                    PermissionHelper.cameraPermissions
                )
            ) {
                (context as OnTimeActivity).takePickImage()
            }
        }
    }

    private val refreshCallback: RefreshCallback = object : RefreshCallback {
        override fun removePhoto(imageUrl: String) {
            val photosViewModel = viewModel
            // Requires a selected job action
            val action = jobAction!!
            // Deletes the URL for this sheet's job and drops it from the upload queue, so a
            // removed photo is not uploaded later.
            photosViewModel.deletePhotoUrl(imageUrl, sheetViewModel.getJobById(jobId)!!)
            photosViewModel.uploadQueue.remove(imageUrl)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
