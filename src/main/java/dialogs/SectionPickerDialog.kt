package dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.bottomsheet.BottomSheetDirectAdapter
import app.bottomsheet.dialog.DirectSelectionData
import app.viewbinding.BottomSheetBinding
import callbacks.SectionSelectedListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet listing the sections of a check with their counts; a tap goes to that section.
 */
object SectionPickerDialog {
    fun show(
        context: Context,
        title: String,
        names: Array<String>,
        countLabels: Array<String>,
        listener: SectionSelectedListener,
        isLandscape: Boolean,
        showSeparator: Boolean,
        showIcon: Boolean
    ): BottomSheetDialog {
        val dialog = BottomSheetDialog(context)
        val binding = BottomSheetBinding.inflate(LayoutInflater.from(context))
        val selection = DirectSelectionData(listener::onSectionSelected, dialog::dismiss)
        binding.titleView.text = title
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = BottomSheetDirectAdapter(selection, names, countLabels, showSeparator, showIcon)
        binding.actionButton.visibility = View.GONE
        dialog.setContentView(binding.root)
        // In landscape the sheet opens fully, or only its first rows would show.
        if (isLandscape) {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.show()
        return dialog
    }
}
