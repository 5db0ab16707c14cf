package app.ontime.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import api.input.DriverNotesInput
import api.input.TaskStatus
import api.input.TaskUpdateInput
import app.analytics.Logger
import app.appsync.AppSyncClientHolder
import fragment.Job
import app.jobs.JobAction
import app.jobs.JobUtils
import app.jobs.graphql.UpdateDriverJobMutation
import app.jobs.graphql.UpdateVehicleJobMutation
import com.apollographql.apollo.exception.ApolloException
import com.bumptech.glide.l_2
import i.d_2
import j.c_2
import j.k_2
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ActionJobCoroutine(
    val viewModel: OnTimeViewModel,
    val jobId: String,
    val notes: String,
    val action: JobAction?,
    val context: Context
) {
    suspend fun run() {
        val job: Job? = viewModel.getJobById(jobId)
        if (job == null) {
            Logger.LogPrinter.error(
                "",
                "trying to action non-existing job with id $jobId and notes: '$notes' and selected state: $action",
                null
            )
            return
        }

        var newActualStartTime = c_2.a<String>()
        var newActualEndTime = c_2.a<String>()
        var newLocationOverrideTimestamp = c_2.a<String>()

        val infoString = c_2.b(notes)
        val info = c_2.b(DriverNotesInput(infoString))

        val sdf = SimpleDateFormat("", Locale.UK)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val now: String = sdf.format(Date())

        var newTaskStatus = TaskStatus.NEW

        when (action) {
            JobAction.ACCEPT -> {
                newTaskStatus = TaskStatus.ACCEPTED
            }
            JobAction.START, JobAction.RESTART -> {
                newTaskStatus = TaskStatus.IN_PROGRESS
                newLocationOverrideTimestamp = c_2.b(now)
                newActualStartTime = c_2.b(now)
            }
            JobAction.COMPLETE -> {
                newTaskStatus = TaskStatus.VISITED
                newActualEndTime = c_2.b(now)
            }
            JobAction.CANCEL -> {
                newTaskStatus = TaskStatus.CANCELLED
            }
            JobAction.CONTINUE -> {
                newTaskStatus = TaskStatus.IN_PROGRESS
                newLocationOverrideTimestamp = c_2.b(now)
            }
            JobAction.INCOMPLETE -> {
                newTaskStatus = TaskStatus.INCOMPLETE
                run {
                    if (job.actualStart == null) {
                        newActualStartTime = c_2.b(job.actualEnd)
                    }
                    newActualEndTime = c_2.b(now)
                }
            }
            else -> {
                newTaskStatus = job.status!!

            }
        }

        val newStatus = c_2.b(newTaskStatus)

        val assetId = job.assignee?.fragments?.assignedEntityResult?.assetId
        val openIdToken = viewModel.getStoredOpenIdToken()!!
        if (assetId != null) {
            val taskUpdateInput = TaskUpdateInput(
                id = jobId,
                status = newStatus,
                info = info,
                actualStart = newActualStartTime,
                actualEnd = newActualEndTime,
                locationOverrideTimestamp = newLocationOverrideTimestamp,
            )
            val action = UpdateVehicleJobMutation(assetId, taskUpdateInput)
            val baseData = JobUtils.copyWithStatus(job, notes, null)
            val fragments = UpdateVehicleJobMutation.UpdateVehicleJobJob.UpdateVehicleJobFragments(baseData)
            val job = UpdateVehicleJobMutation.UpdateVehicleJobJob("Job", fragments)
            val data = UpdateVehicleJobMutation.UpdateVehicleJobData(job)
            val client =
                AppSyncClientHolder.getOrCreateClient(context, openIdToken, null)
            
            client.mutate(action, data)
                .enqueue(
                    VehicleJobUpdateCallback(
                        this.viewModel,
                        this.context,
                        data,
                        newTaskStatus
                    )
                )
        } else {
            val taskUpdateInput = TaskUpdateInput(
                id = jobId,
                status = newStatus,
                info = info,
                actualStart = newActualStartTime,
                actualEnd = newActualEndTime,
                locationOverrideTimestamp = newLocationOverrideTimestamp
            )
            val action = UpdateDriverJobMutation(taskUpdateInput)
            val baseData = JobUtils.copyWithStatus(job, notes, null)
            val fragments = UpdateDriverJobMutation.UpdateDriverJobJob.UpdateDriverJobFragments(baseData)
            val job = UpdateDriverJobMutation.UpdateDriverJobJob("Job", fragments)
            val data = UpdateDriverJobMutation.UpdateDriverJobData(job)
            val client =
                AppSyncClientHolder.getOrCreateClient(context, openIdToken, null)
            
            client.mutate(action, data)
                .enqueue(
                    DriverJobUpdateCallback(
                        this.viewModel,
                        this.context,
                        data,
                        newTaskStatus
                    )
                )
        }
    }

    class VehicleJobUpdateCallback(
        private val viewModel: OnTimeViewModel,
        private val context: Context,
        private val data: UpdateVehicleJobMutation.UpdateVehicleJobData,
        private val status: TaskStatus
    ) :
        d_2.a_2<UpdateVehicleJobMutation.UpdateVehicleJobData>() {
        override fun onFailure(e: ApolloException) {
            Logger.LogPrinter.debug("", ".. UpdateVehicleJobMutation onFailure $e")
        }

        override fun onResponse(response: k_2<UpdateVehicleJobMutation.UpdateVehicleJobData>) {
            Logger.LogPrinter.debug(
                "",
                ".. UpdateVehicleJobMutation onResponse $response, jobResult: ${response.b?.updateVehicleJob?.fragments?.jobResult}"
            )
            val jobResult = response.b?.updateVehicleJob?.fragments?.jobResult
            jobResult?.let {
                viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
                    viewModel.jobUpdateChannel.emit(jobResult)

                    // update list of all and done jobs
                    val openIdToken = viewModel.getStoredOpenIdToken()!!
                    viewModel.fetchJobsForDriver(context, openIdToken, viewModel.assetId)

                    val openIdToken2 = viewModel.getStoredOpenIdToken()!!
                    viewModel.fetchDoneJobsForDriver(context, openIdToken2, viewModel.assetId)
                }
            }
        }

        override fun onStatusEvent(event: d_2.b_2) {
            Logger.LogPrinter.debug("", ".. onStatusEvent $event")
            if (event == d_2.b_2.SCHEDULED && !l_2.f(context)) {
                val jobResult = data.updateVehicleJob?.fragments?.jobResult
                if (jobResult != null) {
                    viewModel.offlineUpdateJob(jobResult, status)
                }
            }

            super.onStatusEvent(event)
        }
    }

    class DriverJobUpdateCallback(
        private val viewModel: OnTimeViewModel,
        private val context: Context,
        private val data: UpdateDriverJobMutation.UpdateDriverJobData,
        private val status: TaskStatus
    ) :
        d_2.a_2<UpdateDriverJobMutation.UpdateDriverJobData>() {
        override fun onFailure(e: ApolloException) {
            Logger.LogPrinter.debug("", ".. UpdateDriverJobMutation onFailure $e")
        }

        override fun onResponse(response: k_2<UpdateDriverJobMutation.UpdateDriverJobData>) {
            Logger.LogPrinter.debug("", "UpdateDriverJobMutation onResponse $response")
            val jobResult = response.b?.updateDriverJob?.fragments?.jobResult
            jobResult?.let {
                viewModel.viewModelScope.launch(viewModel.exceptionHandler) {
                    viewModel.jobUpdateChannel.emit(jobResult)

                    // update list of all and done jobs
                    val openIdToken = viewModel.getStoredOpenIdToken()!!
                    viewModel.fetchJobsForDriver(context, openIdToken, viewModel.assetId)

                    val openIdToken2 = viewModel.getStoredOpenIdToken()!!
                    viewModel.fetchDoneJobsForDriver(context, openIdToken2, viewModel.assetId)
                }
            }
        }

        override fun onStatusEvent(event: d_2.b_2) {
            Logger.LogPrinter.debug("", ".. onStatusEvent $event")
            if (event == d_2.b_2.SCHEDULED && !l_2.f(context)) {
                val jobResult = data.updateDriverJob?.fragments?.jobResult
                if (jobResult != null) {
                    viewModel.offlineUpdateJob(jobResult, status)
                }
            }

            super.onStatusEvent(event)
        }
    }
}
