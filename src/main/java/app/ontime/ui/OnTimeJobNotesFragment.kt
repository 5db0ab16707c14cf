/*
 * Bottom sheet that fills its text field from the "driver_notes" argument. Saving writes the notes
 * to the job named by "id" through a view model shared with the host activity.
 */
package app.ontime.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.jobs.copyWithStatus
import app.ontime.viewmodel.OnTimeViewModel
import app.ui.listeners.ActionClickListener2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorvarix.driverapp.databinding.FragmentOntimeNotesBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Edits the driver's notes of a job (argument "id"); saving keeps them on the job.
 */
class OnTimeJobNotesFragment : BottomSheetDialogFragment() {
    var binding: FragmentOntimeNotesBinding? = null
    val jobId: String? get() = arguments?.getString("id")
    private val viewModel: OnTimeViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOntimeNotesBinding.inflate(inflater, container, false)
        // The binding is set just above, so it is non-null here; later uses assume the view still
        // exists.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.notesInput.setText(arguments?.getString("driver_notes"))
        // The tap goes to ActionClickListener2 together with this fragment and the value 1.
        binding!!.saveButton.setOnClickListener(ActionClickListener2(this, 1))
    }

    fun saveNotes(notes: String) {
        // Returns without change when the "id" argument is missing or the view model has no job
        // with that id.
        val job = jobId?.let { viewModel.getJobById(it) } ?: return
        // The job's current status is passed unchanged, both in the copy and as the second
        // argument; a job with a null status throws here.
        viewModel.offlineUpdateJob(copyWithStatus(job, notes, job.status), job.status!!)
    }
}
