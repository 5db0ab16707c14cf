/*
 * Turns one driver action on a job into a GraphQL task update and enqueues it on the AppSync
 * client. The job is read from the view model, and the action is mapped to a new TaskStatus plus
 * optional start, end and location-override timestamps. A vehicle mutation is used when the job's
 * assignee carries an asset id, otherwise a driver mutation. Both send the same update input along
 * with response-shaped data built from the job. The two callbacks handle completion alike: a
 * returned job is emitted and both job lists are refetched, while a call scheduled offline pushes
 * the locally built job into the view model.
 */
package app.ontime.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import api.input.DriverNotesInput
import api.input.TaskStatus
import api.input.TaskUpdateInput
import app.analytics.Logger
import app.appsync.AppSyncClientHolder
import app.attachment.JobResult
import app.jobs.JobAction
import app.jobs.copyWithStatus
import app.jobs.graphql.UpdateDriverJobMutation
import app.jobs.graphql.UpdateVehicleJobMutation
import com.apollographql.apollo.exception.ApolloException
import com.bumptech.glide.AppHelpers
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Holds the inputs for one action; run is a suspend function, so it must be called from a
 * coroutine.
 */
class ActionJobCoroutine(
    val viewModel: OnTimeViewModel,
    val jobId: String,
    val notes: String,
    val action: JobAction?,
    val context: Context
) {
    /**
     * Returns without sending anything when the view model has no job with this id, only logging
     * the id, notes and action.
     */
    suspend fun run() {
        val job: JobResult? = viewModel.getJobById(jobId)
        if (job == null) {
            Logger.LogPrinter.error(
                "",
                "trying to action non-existing job with id $jobId and notes: '$notes' and selected state: $action",
                null
            )
            return
        }

        // Absent inputs are left out of the mutation, so only the branches below that set a
        // timestamp send one.
        var newActualStartTime = Input.absent<String>()
        var newActualEndTime = Input.absent<String>()
        var newLocationOverrideTimestamp = Input.absent<String>()

        // The notes are always sent, wrapped in DriverNotesInput.
        val infoString = Input.fromNullable(notes)
        val info = Input.fromNullable(DriverNotesInput(infoString))

        // Formats the current instant in UTC with milliseconds and a literal Z, and every
        // timestamp below reuses this single value.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.UK)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val now: String = sdf.format(Date())

        // NEW is only a starting value, because every branch of the when assigns a status.
        var newTaskStatus = TaskStatus.NEW

        when (action) {
            JobAction.ACCEPT -> {
                newTaskStatus = TaskStatus.ACCEPTED
            }
            // START and RESTART both stamp the start time and the location override with the same
            // now.
            JobAction.START, JobAction.RESTART -> {
                newTaskStatus = TaskStatus.IN_PROGRESS
                newLocationOverrideTimestamp = Input.fromNullable(now)
                newActualStartTime = Input.fromNullable(now)
            }
            JobAction.COMPLETE -> {
                newTaskStatus = TaskStatus.VISITED
                newActualEndTime = Input.fromNullable(now)
            }
            JobAction.CANCEL -> {
                newTaskStatus = TaskStatus.CANCELLED
            }
            // CONTINUE refreshes the location override but leaves the start time untouched.
            JobAction.CONTINUE -> {
                newTaskStatus = TaskStatus.IN_PROGRESS
                newLocationOverrideTimestamp = Input.fromNullable(now)
            }
            JobAction.INCOMPLETE -> {
                newTaskStatus = TaskStatus.INCOMPLETE
                // With a lambda argument this resolves to the standard library run, not the
                // class's own no-argument run.
                run {
                    // With no recorded start, the job's recorded end is sent as the start, and the
                    // end becomes now.
                    if (job.actualStart == null) {
                        newActualStartTime = Input.fromNullable(job.actualEnd)
                    }
                    newActualEndTime = Input.fromNullable(now)
                }
            }
            else -> {
                // A null action or any other JobAction keeps the job's current status, and throws
                // if that status is null.
                newTaskStatus = job.status!!

            }
        }

        val newStatus = Input.fromNullable(newTaskStatus)

        // The assignee's asset id decides which mutation is sent.
        val assetId = job.assignee?.fragments?.assignedEntityResult?.assetId
        // Throws if no OpenID token is stored, before any call is made.
        val openIdToken = viewModel.getStoredOpenIdToken()!!
        if (assetId != null) {
            val taskUpdateInput = TaskUpdateInput(jobId, newStatus, info, newActualStartTime, newActualEndTime, newLocationOverrideTimestamp)
            // This local action shadows the constructor property, and the job below shadows the
            // fetched job, so baseData must be built first.
            val action = UpdateVehicleJobMutation(assetId, taskUpdateInput)
            val baseData = copyWithStatus(job, notes, null)
            val fragments = UpdateVehicleJobMutation.UpdateVehicleJobJob.UpdateVehicleJobFragments(baseData)
            val job = UpdateVehicleJobMutation.UpdateVehicleJobJob("Job", fragments)
            val data = UpdateVehicleJobMutation.UpdateVehicleJobData(job)
            val client =
                AppSyncClientHolder.getOrCreateClient(context, openIdToken, null)
            
            // enqueue is asynchronous, so run returns before the server answers; the callback
            // receives the local data and the chosen status.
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
            // Same input as the vehicle branch, but the driver mutation takes no asset id.
            val taskUpdateInput = TaskUpdateInput(jobId, newStatus, info, newActualStartTime, newActualEndTime, newLocationOverrideTimestamp)
            val action = UpdateDriverJobMutation(taskUpdateInput)
            val baseData = copyWithStatus(job, notes, null)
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

    /**
     * Receives the local data and status so it can apply them when the call is scheduled offline.
     */
    class VehicleJobUpdateCallback(
        private val viewModel: OnTimeViewModel,
        private val context: Context,
        private val data: UpdateVehicleJobMutation.UpdateVehicleJobData,
        private val status: TaskStatus
    ) :
        GraphQLCall.Callback<UpdateVehicleJobMutation.UpdateVehicleJobData>() {
        /**
         * A failure is only logged; nothing is rolled back or retried here.
         */
        override fun onFailure(e: ApolloException) {
            Logger.LogPrinter.debug("", ".. UpdateVehicleJobMutation onFailure $e")
        }

        override fun onResponse(response: Response<UpdateVehicleJobMutation.UpdateVehicleJobData>) {
            Logger.LogPrinter.debug(
                "",
                ".. UpdateVehicleJobMutation onResponse $response, jobResult: ${response.data()?.updateVehicleJob?.fragments?.jobResult}"
            )
            // A response without job data ends here with only the log line.
            val jobResult = response.data()?.updateVehicleJob?.fragments?.jobResult
            jobResult?.let {
                // The updated job is emitted before both lists are refetched, and an exception in
                // this block, such as a missing token, goes to the view model's exceptionHandler.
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

        override fun onStatusEvent(event: GraphQLCall.StatusEvent) {
            Logger.LogPrinter.debug("", ".. onStatusEvent $event")
            // Offline at scheduling time, the locally built job is applied with the new status
            // instead of waiting for the server.
            if (event == GraphQLCall.StatusEvent.SCHEDULED && !AppHelpers.isOnline(context)) {
                val jobResult = data.updateVehicleJob?.fragments?.jobResult
                if (jobResult != null) {
                    viewModel.offlineUpdateJob(jobResult, status)
                }
            }

            // The base handler is still called for every event after the offline check.
            super.onStatusEvent(event)
        }
    }

    /**
     * Mirrors VehicleJobUpdateCallback for the driver mutation's data shape.
     */
    class DriverJobUpdateCallback(
        private val viewModel: OnTimeViewModel,
        private val context: Context,
        private val data: UpdateDriverJobMutation.UpdateDriverJobData,
        private val status: TaskStatus
    ) :
        GraphQLCall.Callback<UpdateDriverJobMutation.UpdateDriverJobData>() {
        override fun onFailure(e: ApolloException) {
            Logger.LogPrinter.debug("", ".. UpdateDriverJobMutation onFailure $e")
        }

        override fun onResponse(response: Response<UpdateDriverJobMutation.UpdateDriverJobData>) {
            Logger.LogPrinter.debug("", "UpdateDriverJobMutation onResponse $response")
            val jobResult = response.data()?.updateDriverJob?.fragments?.jobResult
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

        override fun onStatusEvent(event: GraphQLCall.StatusEvent) {
            Logger.LogPrinter.debug("", ".. onStatusEvent $event")
            // Same offline handling as the vehicle callback, reading the job from the driver data.
            if (event == GraphQLCall.StatusEvent.SCHEDULED && !AppHelpers.isOnline(context)) {
                val jobResult = data.updateDriverJob?.fragments?.jobResult
                if (jobResult != null) {
                    viewModel.offlineUpdateJob(jobResult, status)
                }
            }

            super.onStatusEvent(event)
        }
    }
}
