/*
 * Defines the status changes a driver can request on a job. Each action lists the task statuses it
 * may follow, the string resource used to label it, and whether a note must go with it, so
 * eligibility, display text and note rules for one action all live in its constant.
 */
package app.jobs

import api.input.TaskStatus
import com.lorvarix.driverapp.R

enum class JobAction {
    ACCEPT {
        override val validPreviousStates: List<TaskStatus>
            get() = listOf(
                TaskStatus.RECEIVED
                , TaskStatus.ASSIGNED
                , TaskStatus.MISSED
            )

        override val localizedStatusResource: Int
            get() = R.string.jobs_status_action_accept

        override val isNoteMandatory: Boolean
            get() = false

    },
    START {
        override val validPreviousStates: List<TaskStatus>
            get() = listOf(
                TaskStatus.ACCEPTED,
                TaskStatus.ASSIGNED,
                TaskStatus.RECEIVED,
                TaskStatus.MISSED
            )

        override val localizedStatusResource: Int
            get() = R.string.jobs_status_action_start

        override val isNoteMandatory: Boolean
            get() = false

    },
    /**
     * RESTART and CONTINUE both accept VISITED and INCOMPLETE, so a job in either status qualifies
     * for both actions; only RESTART also accepts IN_PROGRESS.
     */
    RESTART {
        override val validPreviousStates: List<TaskStatus>
            get() = listOf(
                TaskStatus.IN_PROGRESS,
                TaskStatus.VISITED,
                TaskStatus.INCOMPLETE
            )

        override val localizedStatusResource: Int
            get() = R.string.jobs_status_action_restart

        override val isNoteMandatory: Boolean
            get() = false

    },
    /**
     * Only a job already in progress can be completed.
     */
    COMPLETE {
        override val validPreviousStates: List<TaskStatus>
            get() = listOf(TaskStatus.IN_PROGRESS)

        override val localizedStatusResource: Int
            get() = R.string.jobs_status_action_complete

        override val isNoteMandatory: Boolean
            get() = false

    },
    CONTINUE {
        override val validPreviousStates: List<TaskStatus>
            get() = listOf(TaskStatus.VISITED, TaskStatus.INCOMPLETE)

        override val localizedStatusResource: Int
            get() = R.string.jobs_status_action_continue

        override val isNoteMandatory: Boolean
            get() = false

    },
    /**
     * CANCEL may follow every status that any action here lists, and it is one of only two actions
     * whose note is mandatory.
     */
    CANCEL {
        override val validPreviousStates: List<TaskStatus>
            get() = listOf(
                TaskStatus.ACCEPTED, TaskStatus.ASSIGNED, TaskStatus.RECEIVED,
                TaskStatus.MISSED, TaskStatus.IN_PROGRESS, TaskStatus.VISITED, TaskStatus.INCOMPLETE
            )

        override val localizedStatusResource: Int
            get() = R.string.jobs_status_action_cancel

        override val isNoteMandatory: Boolean
            get() = true

    },
    /**
     * Accepts the same statuses as CANCEL except INCOMPLETE itself, so a job already marked
     * incomplete cannot take this action again.
     */
    INCOMPLETE {
        override val validPreviousStates: List<TaskStatus>
            get() = listOf(
                TaskStatus.ACCEPTED, TaskStatus.ASSIGNED, TaskStatus.RECEIVED,
                TaskStatus.MISSED, TaskStatus.IN_PROGRESS, TaskStatus.VISITED
            )

        override val localizedStatusResource: Int
            get() = R.string.jobs_status_action_incomplete

        override val isNoteMandatory: Boolean
            get() = true

    };

    abstract val localizedStatusResource: Int
    abstract val isNoteMandatory: Boolean
    /**
     * Each constant's getter builds a new list on every access rather than holding one shared
     * instance.
     */
    abstract val validPreviousStates: List<TaskStatus>

    companion object
}
