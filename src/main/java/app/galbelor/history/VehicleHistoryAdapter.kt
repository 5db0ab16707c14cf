/*
 * Turns a list of vehicle history entries into expandable RecyclerView rows, one row per entry.
 * onBindViewHolder fills each row's header from the entry's check result, its defect count and the
 * date taken from its key. It builds the detail section only for the row whose index equals
 * selectedPosition. Tapping a row moves or clears that selection and rebinds the affected rows
 * through notifyItemChanged. It then reports the tapped entry's key, or null on collapse, to the
 * fragment passed in as DefectsCallback.
 */
package app.galbelor.history

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.DefectsCallback
import app.analytics.Logger
import app.viewbinding.DefectDetailsBinding
import app.viewbinding.DefectRowBinding
import com.lorvarix.driverapp.R
import com.lorvarix.driverapp.galbelor.model.VehicleHistoryPageEntry
import com.lorvarix.driverapp.galbelor.ui.OpenDefectsFragment
import com.lorvarix.galbelor.model.CheckResult
import java.io.File
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * The fragment argument is used only as the callback that receives row clicks.
 */
class VehicleHistoryAdapter(val entries: List<VehicleHistoryPageEntry>, fragment: OpenDefectsFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val callback: DefectsCallback

    /**
     * Uses the default locale's number format to add grouping separators to odometer readings.
     */
    val numberFormat: NumberFormat = NumberFormat.getNumberInstance()

    /**
     * Reads the date part of each entry key as midnight UTC; displayDateFormat then renders it in
     * the device's own zone and language.
     */
    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.UK).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    val displayDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

    /**
     * Index of the one expanded row; -1, the same value as RecyclerView.NO_POSITION, means every
     * row is collapsed.
     */
    var selectedPosition = -1

    init {
        callback = fragment
    }

    override fun getItemCount(): Int {
        return entries.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HistoryRowViewHolder(
            DefectDetailsBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.include_vehicle_page_row, parent, false),
            ),
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rowHolder = holder as HistoryRowViewHolder
        val binding = rowHolder.binding

        val key = entries[position].key
        val entry = entries[position]

        // Rows are recycled, so the state label starts hidden and only the CRITICAL_FAIL and N_A
        // branches show it again.
        binding.pageState.visibility = View.GONE
        binding.pageStateDivider.visibility = View.GONE
        val context = binding.root.context

        // Keys carry a timestamp whose part before 'T' is the date, so only that part is parsed; a
        // null parse result falls back to today's date.
        val displayDate: String = isoDateFormat.parse(key.split("T")[0])?.let {
            displayDateFormat.format(it)
        } ?: displayDateFormat.format(Date())
        val entrySize = entry.defects.size
        // Picks the quantity string by defect count, and the same count is also passed as its
        // format argument.
        val pluralDefects = context.resources.getQuantityString(R.plurals.vch_defects_plural, entrySize, entrySize)

        binding.pageState.visibility = View.GONE
        binding.pageStateDivider.visibility = View.GONE

        // The result picks the header text, icon and colour; a critical fail shows no defect count
        // and shows the non-roadworthy label instead, while N_A marks the report as pending.
        when (entry.result) {
            CheckResult.CRITICAL_FAIL -> {
                binding.dateView.text = "$displayDate, ${context.getString(R.string.vch_critical_fail)}"
                binding.imageState.setImageResource(R.drawable.ic_vehicle_page_status_defect_critical)
                binding.pageState.visibility = View.VISIBLE
                binding.pageStateDivider.visibility = View.VISIBLE
                binding.pageState.text = context.getString(R.string.vch_vehicle_nonroadworthy)
                binding.dateView.setTextColor(ContextCompat.getColor(context, R.color.tachograph_red))
            }
            CheckResult.FAIL -> {
                binding.dateView.text = "$displayDate, $pluralDefects"
                binding.imageState.setImageResource(R.drawable.ic_vehicle_page_status_defect)
                binding.dateView.setTextColor(ContextCompat.getColor(context, R.color.ui_onCriticalContainer))
            }
            CheckResult.PASS -> {
                binding.dateView.text = "$displayDate, $pluralDefects"
                binding.imageState.setImageResource(R.drawable.ic_vehicle_page_status_ok)
                binding.dateView.setTextColor(ContextCompat.getColor(context, R.color.ui_onCriticalContainer))
            }
            CheckResult.N_A -> {
                binding.dateView.text = "$displayDate, $pluralDefects"
                binding.imageState.setImageResource(R.drawable.ic_vehicle_page_status_paused)
                binding.dateView.setTextColor(ContextCompat.getColor(context, R.color.ui_onSurface3))
                binding.pageState.visibility = View.VISIBLE
                binding.pageStateDivider.visibility = View.VISIBLE
                binding.pageState.text = context.getString(R.string.vch_report_pending)
            }
            else -> {}
        }

        // The listener captures this bind's position: tapping another row collapses the old one
        // and expands this one, tapping the open row collapses it, and each change is reported to
        // the callback with the key or null.
        binding.root.setOnClickListener {
            if (selectedPosition != position) {
                // Rebinds the previously expanded row so it redraws collapsed before the selection
                // moves.
                notifyItemChanged(selectedPosition)
                selectedPosition = position
                notifyItemChanged(selectedPosition)
                callback.onItemClick(key)
            } else {
                notifyItemChanged(selectedPosition)
                selectedPosition = RecyclerView.NO_POSITION
                callback.onItemClick(null)
            }
        }

        // Only the selected row builds its details; every optional section is hidden first and
        // then shown only when the entry has data for it.
        if (selectedPosition == position) {
            binding.detailsWrapper.visibility = View.VISIBLE

            binding.mileageWrapper.visibility = View.GONE
            binding.recipientsWrapper.visibility = View.GONE
            binding.noteWrapper.visibility = View.GONE
            binding.imageChevron.setImageResource(R.drawable.ic_chevron_up)

            // A zero or negative odometer reading leaves the mileage section hidden.
            if (entry.odometer > 0) {
                binding.mileageWrapper.visibility = View.VISIBLE
                binding.mileageTitle.text = context.getString(R.string.vch_summary_odometer)
                if (entry.units == "km") {
                    binding.kmButton.isChecked = true
                    binding.mileageValue.text = "${numberFormat.format(entry.odometer)} ${entry.units}"
                } else {
                    // Any unit other than "km" takes this branch; for example, an odometer of 1000
                    // becomes 621.37, rounded to 621.
                    binding.miButton.isChecked = true
                    // Kilometres converted to miles
                    binding.mileageValue.text = "${numberFormat.format((entry.odometer * 0.621371192).roundToInt())} ${entry.units}"
                }
                binding.odometerUnitsGroup.setOnCheckedChangeListener(OdometerUnitsListener(rowHolder, this, entry))
            } else {
                binding.mileageWrapper.visibility = View.GONE
            }

            if (entry.recipient.isNotEmpty()) {
                binding.recipientsWrapper.visibility = View.VISIBLE
                binding.recipientsTitle.text = context.getString(R.string.vch_recipient)
                // Recipients are stored separated by semicolons and shown one per line.
                binding.recipientsValue.text = entry.recipient.replace(';', '\n')
                // INVISIBLE hides the divider but keeps its space when no note or defect follows
                // the recipients.
                if (entry.note.isEmpty() && entry.defects.isEmpty()) {
                    binding.recipientsDivider.visibility = View.INVISIBLE
                } else {
                    binding.recipientsDivider.visibility = View.VISIBLE
                }
            } else {
                binding.recipientsWrapper.visibility = View.GONE
            }

            if (entry.note.isNotEmpty()) {
                binding.noteWrapper.visibility = View.VISIBLE
                binding.noteTitle.text = context.getString(R.string.vch_summary_notes)
                binding.noteValue.text = entry.note
                // The note's divider shows only when defect rows follow it.
                if (entry.defects.isEmpty()) {
                    binding.noteDivider.visibility = View.INVISIBLE
                } else {
                    binding.noteDivider.visibility = View.VISIBLE
                }
            } else {
                binding.noteWrapper.visibility = View.GONE
            }

            val root = binding.root
            val defects = entry.defects
            // A recycled holder may still hold defect rows from another entry, so the container is
            // emptied before it is refilled.
            binding.defectsWrapper.removeAllViews()
            for (i in defects.indices) {
                val defectView = DefectRowBinding.inflate(LayoutInflater.from(root.context))
                defectView.titleView.text = defects[i].title
                defectView.descriptionView.text = defects[i].description
                // The photo grid appears when at least one listed path exists on disk, yet the
                // grid still receives the whole list, including missing paths.
                val hasPhotos = defects[i].photos.isNotEmpty() && defects[i].photos.any { photo ->
                    File(photo).exists()
                }
                if (hasPhotos) {
                    Logger.LogPrinter.debug("Driver App", "there are some photos...")
                    defectView.photos.visibility = View.VISIBLE
                    val photoGridAdapter = PhotoGridAdapter(root.context, null, null, true)
                    defectView.photos.adapter = photoGridAdapter
                    photoGridAdapter.updatePhotos(ArrayList<String>().apply { addAll(defects[i].photos) })
                } else {
                    defectView.photos.visibility = View.GONE
                }
                // The last defect row hides its divider because nothing sits below it.
                if (i == defects.size - 1) {
                    defectView.divider.visibility = View.INVISIBLE
                }
                binding.defectsWrapper.addView(defectView.root)
                (binding.defectsWrapper.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                    topMargin = root.context.resources.getDimensionPixelSize(R.dimen.margin_20dp)
                    binding.defectsWrapper.layoutParams = this
                }
            }
        } else {
            // Collapsed rows hide the details and show a down chevron, while the header fields set
            // above stay visible.
            binding.detailsWrapper.visibility = View.GONE
            binding.imageChevron.setImageResource(R.drawable.ic_chevron_down)
        }
    }

    /**
     * Holds the row's view binding so onBindViewHolder can reach each view directly.
     */
    inner class HistoryRowViewHolder(val binding: DefectDetailsBinding) : RecyclerView.ViewHolder(binding.root)
}
