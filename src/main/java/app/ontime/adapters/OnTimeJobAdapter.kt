/*
 * Shows JobResult entries in a RecyclerView, one row per job, and hands row taps to the
 * SelectionCallback through JobClickHandler. The context is captured when the adapter is attached
 * to a RecyclerView, and binding then uses it to resolve status and label strings, so binding must
 * follow attachment. Each bind reads the job at the row's position. It pushes that job's title,
 * status text, time window, duration, coordinates, customer and address into the row's on-time
 * view.
 */
package app.ontime.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.attachment.JobResult
import com.lorvarix.driverapp.R
import databinding.OntimeListItemsBinding
import app.jobs.parseStatusIgnoreCase
import app.maps.SelectionCallback
import app.util.toHourMinute

class OnTimeJobAdapter(
    val listener: SelectionCallback,
    val jobs: ArrayList<JobResult>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only in onAttachedToRecyclerView; reading it before attachment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun getItemCount(): Int {
        return jobs.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as JobViewHolder) {
            // The handler captures the bound position, so a recycled row gets a fresh handler on
            // every bind.
            binding.onTimeJob.setOnClickListener(JobClickHandler(this@OnTimeJobAdapter, position))
            binding.onTimeJob.run {
                // Either coordinate stays null when location or any nested fragment is missing,
                // and is passed on as null.
                val latitude =
                    jobs[position].location?.fragments?.locationResult?.lat
                val longitude =
                    jobs[position].location?.fragments?.locationResult?.lng
                bindJobDetails(
                    jobs[position].title.orEmpty(),
                    this@OnTimeJobAdapter.context.getString(
                        parseStatusIgnoreCase(
                            jobs[position].status?.name
                        ).onTimeStatusResource
                    ),
                    this@OnTimeJobAdapter.context.getString(R.string.on_time_planned_arrival),
                    this@OnTimeJobAdapter.context.getString(R.string.on_time_planned_duration),
                    with(StringBuilder()) {
                        // Null start times are replaced by empty strings before formatting, and
                        // the two formatted values are joined by " - ".
                        append((jobs[position].earliestStartDateTime ?: "").toHourMinute())
                        append(" - ")
                        append((jobs[position].latestStartDateTime ?: "").toHourMinute())
                        toString()
                    },
                    jobs[position].jobDuration ?: "",
                    latitude, longitude,
                    jobs[position].address
                )
                setPlannedTexts(
                    this@OnTimeJobAdapter.context.getString(R.string.on_time_customer),
                    jobs[position].customerName ?: "",
                    jobs[position].address ?: ""
                )
                // The outline always uses the accepted-state colour, whatever status text was
                // bound above.
                onTimeStatusWidget?.setStrokeColorResource(R.color.btn_outline_state_accepted)
            }
        }
    }

    /**
     * The view is inflated with attachToRoot false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ontime_list_items, parent, false)
        val binding = OntimeListItemsBinding.bind(view)
        return JobViewHolder(binding)
    }

    inner class JobViewHolder(val binding: OntimeListItemsBinding) : RecyclerView.ViewHolder(binding.root)
}
