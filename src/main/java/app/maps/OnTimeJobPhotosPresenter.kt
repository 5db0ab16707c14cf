/*
 * Drives the photo and details section of a job screen. bindPhotos must run first with a non-null
 * job: it stores the binding, activity and job, fills the detail views, wires the navigation and
 * add-photo buttons, and installs the photo adapter, which addPhoto, clearPhotos and both
 * listeners cast and depend on. setPhotosViewModel must also run before any add or remove, because
 * uploadQueue lives in that view model. Picked images reach photoListener through the activity,
 * which shows them, uploads them and queues them; photoRemoveListener deletes them and removes
 * them from the queue.
 */
package app.maps

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.attachment.JobResult
import app.databinding.FragmentOntimeDetailsBinding
import app.jobs.EmptyViewObserver
import app.jobs.parseStatusIgnoreCase
import app.listeners.PhotoForwardListener
import app.ontime.viewmodel.OntimePhotosViewModel
import app.permissions.PermissionHelper
import app.util.toHourMinute
import app.util2.ActivityUtils
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.ontime.ui.NonScrollingGridLayoutManager
import com.lorvarix.driverapp.ontime.ui.OnTimeActivity
import app.ontime.adapters.PhotoAdapter as PhotoGridAdapter
import gallery.GridItemDecoration
import gallery.SpacingItemDecoration
import org.koin.core.component.KoinComponent

class OnTimeJobPhotosPresenter : PhotoSectionView, KoinComponent {
    
    /**
     * Set only by bindPhotos; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOntimeDetailsBinding
    /**
     * Holds the activity passed to bindPhotos; the click listeners cast it back to OnTimeActivity.
     */
    private lateinit var context: Context
    /**
     * Kept for the upload and delete calls, which use it with !! and so need bindPhotos to have
     * received a non-null job.
     */
    private var jobDetails: JobResult? = null
    
    private lateinit var photosViewModel: OntimePhotosViewModel
    private var imageUrRi: MutableList<Any> = mutableListOf()
    
    override fun addPhoto(photoId: String) {
        (binding.addPhotosRecycler.adapter as PhotoGridAdapter).addPhoto(photoId)
        // The queue holds each id at most once, even if the same photo is added twice; unlike
        // onImageSelected, this path starts no upload.
        if (!photosViewModel.uploadQueue.contains(photoId)) {
            photosViewModel.uploadQueue.add(photoId)
        }
    }
    
    override fun setPhotosViewModel(photosViewModel: OntimePhotosViewModel) {
        this.photosViewModel = photosViewModel
    }
    
    /**
     * Empties only the adapter's photoUrls list; the upload queue in the view model keeps its
     * entries.
     */
    override fun clearPhotos() {
        (binding.addPhotosRecycler.adapter as PhotoGridAdapter).photoUrls.clear()
    }
    
    override fun bindPhotos(
        jobDetails: JobResult?,
        binding: FragmentOntimeDetailsBinding,
        activity: FragmentActivity,
    ) {
        this.binding = binding
        context = activity
        this.jobDetails = jobDetails
        (activity as OnTimeActivity).photoForwardListener = photoListener
        // With a null job only the binding, context, job and listener are set: no views are
        // filled, and no adapter is installed.
        if (jobDetails != null) {
            val start = jobDetails.earliestStartDateTime
            val end = jobDetails.latestStartDateTime
            
            // Time window if both ends are known, else the scheduled start, else the latest start
            val arrival = if (start != null && end != null) {
                "${start.toHourMinute()} - ${end.toHourMinute()}"
            } else {
                // Fallback order: scheduledStart, then latestStartDateTime, then an empty string
                // when neither is set.
                jobDetails.scheduledStart?.toHourMinute() ?: end?.toHourMinute() ?: ""
            }
            
            binding.orderNumber.text = jobDetails.jobNumber ?: ""
            binding.arrivalValue.text = arrival
            
            // A missing duration becomes "--:--", which getTimeString shows as "-- h  -- m "
            // because it skips only empty or "00" parts.
            val duration = (jobDetails.jobDuration ?: "--:--").getTimeString(context)
            binding.durationValue.text = duration
            
            binding.contactName.text = jobDetails.customerName ?: ""
            binding.jobAddress.text = jobDetails.address ?: ""
            
            // The status label's string resource comes from parsing the status name without regard
            // to case.
            binding.onTimeStatus.setText(parseStatusIgnoreCase(jobDetails.status.toString()).onTimeStatusResource)
            binding.onTimeTitle.text = jobDetails.title ?: ""
            binding.notes.text = jobDetails.info?.fragments?.jobInfoResult?.notes
            binding.driverNotes.setText(jobDetails.info?.fragments?.jobInfoResult?.driverNotes ?: "")
            
            // The outline always uses the accepted-state color, whatever status text was set
            // above.
            binding.onTimeStatus.setStrokeColorResource(R.color.btn_outline_state_accepted)
            
            binding.navigation.setOnClickListener(
                navigationButtonClickListener(
                    jobDetails,
                    activity
                )
            )
            
            /*
             * Add photo button click listener
             * */
            binding.btnAddPhoto.setOnClickListener(addPhotoButtonClickListener())
    
            //Set orientation of recyclerview based on size
            if (ActivityUtils.isTablet(context)) {
                // Tablets get a horizontal single-row list; phones get a non-scrolling grid with
                // grid spacing.
                binding.addPhotosRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.addPhotosRecycler.addItemDecoration(SpacingItemDecoration())
            } else {
                binding.addPhotosRecycler.layoutManager = NonScrollingGridLayoutManager(context)
                binding.addPhotosRecycler.addItemDecoration(GridItemDecoration())
            }
            
            /*Set image recycler view adapter*/
            val photoAdapter = PhotoGridAdapter(context, photoListener, photoRemoveListener)
            // Each bind installs a new adapter, so photos held by an earlier adapter are not
            // carried over.
            binding.addPhotosRecycler.adapter = photoAdapter
            // The observer is registered on this adapter, so it is notified of every later change
            // to it.
            photoAdapter.registerAdapterDataObserver(EmptyViewObserver(binding.addPhotosRecycler, binding.btnAddPhoto))
        }
    }

    // Formats "HH:MM" as styled hours and minutes, leaving out zero parts
    private fun String.getTimeString(context: Context): SpannableStringBuilder {
        // An empty string yields an empty span.
        if (isEmpty()) {
            return SpannableStringBuilder.valueOf("")
        }
        // A string with no colon has no parts[1], and the next lines throw
        // IndexOutOfBoundsException.
        val parts = split(":")
        val hours = parts[0]
        val minutes = parts[1]
        val spannableBuilder = SpannableStringBuilder()
        val spannableBuilder2 = SpannableStringBuilder()
        // The extra trailing space keeps the hours apart from the minutes appended after them.
        if (hours.isNotEmpty() && hours != "00") {
            spannableBuilder.append(hours, TextAppearanceSpan(context, R.style.textHighlightStyleBold), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannableBuilder.append(" h ", TextAppearanceSpan(context, R.style.labelStyleRegular), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannableBuilder.append(" ")
        }
        if (minutes.isNotEmpty() && minutes != "00") {
            spannableBuilder2.append(minutes, TextAppearanceSpan(context, R.style.textHighlightStyleBold), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            spannableBuilder2.append(" m ", TextAppearanceSpan(context, R.style.labelStyleRegular), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        // For "01:30" the result is "01 h  30 m ", for "00:45" it is "45 m ", and "00:00" gives an
        // empty result.
        return spannableBuilder.append(spannableBuilder2)
    }

    /**
     * Its methods read binding, photosViewModel and jobDetails, so bindPhotos and
     * setPhotosViewModel must both have run before the activity calls it.
     */
    private val photoListener = object : PhotoForwardListener {
        override fun onImageSelected(queryImageUrl: String) {
            
            (binding.addPhotosRecycler.adapter as PhotoGridAdapter).addPhoto(queryImageUrl)
            
            // The upload needs a non-null job from bindPhotos; the queue entry is added only if
            // that id is not already queued.
            photosViewModel.uploadImage(queryImageUrl, jobDetails!!)
            if (!photosViewModel.uploadQueue.contains(queryImageUrl)) {
                photosViewModel.uploadQueue.add(queryImageUrl)
            }
        }
        
        override fun onCameraPermissionGranted() {
            val permissionHelper = PermissionHelper(context)
            
            // Checks the camera permission again and opens the picker only once the permission is
            // held.
            if (permissionHelper.ensurePermissions(null, PermissionHelper.cameraPermissions)) {
                (context as OnTimeActivity).takePickImage()
            }
        }
    }
    
    private val photoRemoveListener = object : RefreshCallback {
        override fun removePhoto(imageUrl: String) {
            // Deletes the stored URL for this job first, then drops the URL from the upload queue
            // if it is there.
            photosViewModel.deletePhotoUrl(imageUrl, jobDetails!!)
            if (photosViewModel.uploadQueue.contains(imageUrl)) {
                photosViewModel.uploadQueue.remove(imageUrl)
            }
        }
    }
    
    /** Opens the job's place in a maps app: its coordinates, else its address. */
    private fun navigationButtonClickListener(job: JobResult, activity: FragmentActivity) = View.OnClickListener {
        // Coordinates come from the job's nested location result; either one can be null.
        val lat = job.location?.fragments?.locationResult?.lat
        val lng = job.location?.fragments?.locationResult?.lng
        // With coordinates 51.5 and -0.1 this gives "geo:51.5,-0.1?q=51.5,-0.1"; without them, the
        // address "1 High St" gives "geo:0,0?q=1%20High%20St", and a null address gives
        // "geo:0,0?q=".
        val uri = if (lat != null && lng != null) "geo:$lat,$lng?q=$lat,$lng" else "geo:0,0?q=" + Uri.encode(job.address ?: "")
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.navigation_not_available, Toast.LENGTH_SHORT).show()
        }
    }

    private fun addPhotoButtonClickListener(): View.OnClickListener {
        return View.OnClickListener {
            when {
                // When the permission check returns false, nothing happens here; the picker opens
                // only from a later onCameraPermissionGranted call.
                !PermissionHelper(context).ensurePermissions(null, PermissionHelper.cameraPermissions) -> {
                }
                else -> {
                    (context as OnTimeActivity).takePickImage()
                }
            }
        }
    }
}
