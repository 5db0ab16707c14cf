/*
 * Shows one issue in a bottom sheet so the user can edit its roadworthiness state, description and
 * photos. onCreateView inflates the layout and stores the binding. onViewCreated fills the views
 * from the issue and makes this fragment the host's photo receiver. The helper listeners each hold
 * this fragment and read its binding, saved and nonRoadWorthy fields. updateGridHeight runs after
 * setup and again whenever a photo is added or removed.
 */
package app.vehiclecheck.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.databinding.DefectDialogBinding
import app.driver.NonRoadWorthyDefectClickListener
import app.permissions.PermissionHelper
import app.galbelor.history.PhotoGridAdapter
import app.galbelor.listener.DefectListener
import app.galbelor.thumbnails.ImagePickerActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.galbelor.model.IssueDefects
import com.lorvarix.driverapp.galbelor.model.IssueState
import com.lorvarix.driverapp.galbelor.ui.GalbeLorFragment.DefectDialogListener
import onboarding.ui.SaveClickListener

/**
 * Bottom sheet modal dialog for adding/editing a defect
 */
class DefectDialogFragment(
    val host: ImagePickerActivity,
    listener: DefectDialogListener,
    val issue: IssueState?
) : BottomSheetDialogFragment() {
    var _binding: DefectDialogBinding? = null
    /**
     * Throws if read before onCreateView has set _binding, so every helper must run only after the
     * view exists.
     */
    val binding: DefectDialogBinding get() = _binding!!
    /**
     * Reset to false on each view creation; while it is false, DismissCleanupListener deletes
     * uncached photo files.
     */
    var saved: Boolean = false
    /**
     * Null means no state chosen yet, which keeps DescriptionWatcher from enabling the save
     * button.
     */
    var nonRoadWorthy: Boolean? = null
    val listener: DefectListener = listener
    val permissionChecker = PermissionHelper(host)
    /**
     * These helpers are created with the fragment but touch the binding only when called back.
     */
    val descriptionWatcher: DescriptionWatcher = DescriptionWatcher(this)
    val refreshCallback: RefreshListener = RefreshListener(this)
    val photoPickerListener: PhotoPickerListener = PhotoPickerListener(this)

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Picks the height from the adapter count: 3 items give the one-line height, 4 or more give
     * the two-line height.
     */
    fun updateGridHeight() {
        // Calculate how big the grid should be
        var numItems = binding.photos.adapter.count
        var layoutParams = binding.photos.layoutParams

        if (numItems > 3) {
            // Add a second row
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.grid_photos_height_2_lines)
        } else {
            // single row
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.grid_photos_height_1_line)
        }

        // Apply the new height to the GridView
        binding.photos.layoutParams = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent, so the root's XML layout params are not applied here.
        val viewBinding = DefectDialogBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.bottomsheet_vch_defect, null, false)
        )

        _binding = viewBinding
        return viewBinding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Capture the current defect state
        val description = binding.description.text.toString()
        val photos = (binding.photos.adapter as PhotoGridAdapter).photos
        // The adapter's photoPaths holds the deleted-photo paths, as onViewCreated fills it from
        // issue.deletedPhotos.
        val deletedPhotos = (binding.photos.adapter as PhotoGridAdapter).photoPaths

        outState.putAll(
            bundleOf(
                "defect_dialog_is_non_road_worthy" to nonRoadWorthy,
                "issue_defects" to IssueDefects(description, photos),
                "defect_dialog_photos_deleted" to deletedPhotos
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reset saved state
        saved = false

        // Set the listener for the calling activity to receive picked photos
        host.photoForwardListener = photoPickerListener

        // Setup non-static elements
        binding.title.text = issue?.title ?: ""

        // Set appropriate icon for current defect state
        nonRoadWorthy = when (issue?.isNonRoadWorthy) {
            // A null issue or unset state gives null and leaves both icons as inflated.
            true -> {
                binding.iconNonRoadWorthy.setImageResource(R.drawable.ic_vch_state_good_condition)
                binding.iconRoadWorthy.setImageResource(R.drawable.ic_vch_stateless_active)
                true
            }
            false -> {
                binding.iconNonRoadWorthy.setImageResource(R.drawable.ic_vch_stateless_active)
                binding.iconRoadWorthy.setImageResource(R.drawable.ic_vch_state_good_condition)
                false
            }
            else -> null
        }

        binding.description.setText(issue?.issueDefects?.description ?: "")
        // Added after setText so loading the initial text does not run the watcher.
        binding.description.addTextChangedListener(descriptionWatcher)

        // Defect state change click listeners
        binding.nonRoadWorthyWrapper.setOnClickListener(NonRoadWorthyDefectClickListener(this, 1))
        binding.roadWorthyWrapper.setOnClickListener(StatelessDefectClickListener(this))

        // Save button setup
        binding.action.isEnabled = !issue?.issueDefects?.description.isNullOrBlank()
        binding.action.setOnClickListener(SaveClickListener(this, 1))

        // Setup the photo grid
        binding.photos.adapter = PhotoGridAdapter(requireContext(), photoPickerListener, refreshCallback, false)

        // Update photos if we have any
        val photos = issue?.issueDefects?.photos
        // Photos are pushed into the adapter only when the list is non-empty.
        if (photos != null && photos.isNotEmpty()) {
            with(binding.photos.adapter as PhotoGridAdapter) {
                updatePhotos(photos)
            }
        }

        // Handle deleted photos
        val deletedPhotos = issue?.deletedPhotos
        // Putting these into photoPaths lets the dismiss cleanup and onSaveInstanceState see them.
        if (deletedPhotos != null && deletedPhotos.isNotEmpty()) {
            with(binding.photos.adapter as PhotoGridAdapter) {
                photoPaths = deletedPhotos
            }
        }

        // Expand the bottom sheet fully
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // OnDismissListener
        dialog?.setOnDismissListener(DismissCleanupListener(this))

        // Runs after the adapter is filled so the height matches the loaded photos.
        updateGridHeight()

    }
}
