package sync

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ontime.viewmodel.OnTimeViewModel
import com.lorvarix.driverapp.home.ui.JobsViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Keeps Home's jobs tile: fetches the driver's to-do and done jobs and counts them.
 */
class OnTimeSync private constructor() : KoinComponent {
    private val context: Context by inject()
    private val jobs = OnTimeViewModel()
    val jobsViewState = MutableStateFlow<JobsViewState>(JobsViewState.NoJobState)
    /** The driver's to-do jobs as last fetched, for Home's next-job widget. */
    val activeJobsFlow get() = jobs.activeJobsFlow

    init {
        combine(jobs.activeJobsFlow, jobs.doneJobsFlow) { active, done ->
            when {
                active.isNotEmpty() -> JobsViewState.PendingJobsState(active.size, done.size, active.first().title)
                done.isNotEmpty() -> JobsViewState.AllJobsDoneState(done.size)
                else -> JobsViewState.NoJobState
            }
        }.onEach { jobsViewState.value = it }.launchIn(jobs.viewModelScope)
    }

    /** Uses the stored OpenID token, or fetches one first; without one the tile keeps its state. */
    fun fetchOntimeInfo() {
        jobs.viewModelScope.launch(jobs.exceptionHandler) {
            val token = jobs.tokenStore.getToken() ?: jobs.tokenStore.fetchLiveOpenIdToken() ?: return@launch
            jobs.fetchJobsForDriver(context, token, null)
            jobs.fetchDoneJobsForDriver(context, token, null)
        }
    }

    companion object {
        private val shared by lazy { OnTimeSync() }

        @JvmStatic
        fun getInstance(): OnTimeSync = shared
    }
}
