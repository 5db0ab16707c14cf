package app.ontime.adapters

import android.view.View

/**
 * A tap on a job row picks that job.
 */
class JobClickHandler(private val adapter: OnTimeJobAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.jobs[position].id?.let { adapter.listener.onSelection(it) }
    }
}
