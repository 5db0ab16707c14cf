package com.lorvarix.driverapp.ontime.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.attachment.JobResult
import app.galbelor.thumbnails.ImagePickerActivity
import app.ontime.ui.OnTimeJobDetailsFragment
import app.ontime.ui.OnTimeObserver
import app.ontime.ui.SectionsPagerAdapter
import app.ontime.viewmodel.OnTimeViewModel
import app.photos.ImagePicker
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.databinding.ActivityOntimeBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The driver's jobs: to-do and done tabs beside the selected job's details; a job's action sheet
 * changes its status, with notes and photos.
 */
class OnTimeActivity : ImagePickerActivity() {

    lateinit var binding: ActivityOntimeBinding
    private val viewModel: OnTimeViewModel by viewModel()
    var selectedJobId: String? = null
    /** All jobs of both lists, as last fetched. */
    var jobs: List<JobResult> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Driverapp)
        super.onCreate(savedInstanceState)
        binding = ActivityOntimeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val assetId = intent.getStringExtra("asset_id") ?: ""
        binding.viewPager.adapter = SectionsPagerAdapter(this, supportFragmentManager, assetId)
        binding.tabs.setupWithViewPager(binding.viewPager)
        viewModel.errorMessage.observe(this, OnTimeObserver(this))

        lifecycleScope.launch {
            combine(viewModel.activeJobsFlow, viewModel.doneJobsFlow) { active, done -> active + done }
                .collect { jobs = it }
        }
        // A new OpenID token (also after AWS refused the old one) fetches the lists again.
        lifecycleScope.launch {
            viewModel.updateFlow.collect { refreshJobs(jobs) }
        }
        if (viewModel.getStoredOpenIdToken() == null) {
            viewModel.retrieveOpenIdToken()
        }
    }

    /** Fetches both lists again; [jobs] is what they held. */
    fun refreshJobs(jobs: List<JobResult>) {
        val token = viewModel.getStoredOpenIdToken() ?: return
        val assetId = intent.getStringExtra("asset_id")
        viewModel.fetchJobsForDriver(this, token, assetId)
        viewModel.fetchDoneJobsForDriver(this, token, assetId)
    }

    /** Shows a job's details beside the lists, or over them on a phone. */
    fun openJobDetails(jobId: String?) {
        selectedJobId = jobId
        supportFragmentManager.beginTransaction()
            .replace(R.id.jobDetailsContainer, OnTimeJobDetailsFragment::class.java, bundleOf("id" to jobId), null)
            .commit()
        binding.slidingPaneLayout.open()
    }

    /** Opens the job's action sheet with the driver's notes. */
    fun showNotes(jobId: String, notes: String) {
        OnTimeJobActionBottomSheetFragment().apply {
            arguments = bundleOf("id" to jobId, "driver_notes" to notes)
        }.show(supportFragmentManager, "JobAction")
    }

    fun onJobActionSubmitted(jobId: String) {
        refreshJobs(jobs)
    }

    /** Opens the camera or gallery; the photo goes to photoForwardListener. */
    fun takePickImage() {
        val picker = ImagePicker(this, this)
        imagePicker = picker
        picker.createChooserIntent()?.let { permissionLauncher.launch(it) }
    }
}
