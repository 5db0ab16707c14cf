/*
 * Shows a single-choice bottom sheet and returns the dialog already showing. The adapter and the
 * action button share one SingleSelectData: the list writes the pick into it, and the button reads
 * it back, dismisses the sheet and reports the index and label.
 */
package dialog

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.bottomsheet.BottomSheetSingleSelectAdapter
import app.bottomsheet.dialog.SingleSelectData
import app.viewbinding.BottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import selection.OptionSelectedListener

/**
 * A bottom sheet with one choice among options; its button confirms the checked option.
 */
object SingleSelectDialog {
    fun show(
        context: Context,
        title: String,
        options: Array<String>,
        negativeButtonTitle: String,
        negativeButtonClickListener: OptionSelectedListener,
        selectedOption: Int?,
        themeDrawableColor: Int
    ): BottomSheetDialog {
        val dialog = BottomSheetDialog(context)
        val binding = BottomSheetBinding.inflate(LayoutInflater.from(context))
        // Seeds the shared selection with the preselected index and its label; a non-null
        // selectedOption outside the options bounds throws here.
        val selection = SingleSelectData(selectedOption, selectedOption?.let { options[it] })
        binding.titleView.text = title
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = BottomSheetSingleSelectAdapter(selection, options, selectedOption)
        binding.actionButton.text = negativeButtonTitle
        binding.actionButton.backgroundTintList = ColorStateList.valueOf(themeDrawableColor)
        // The sheet closes on every tap, but the listener is called only when both position and
        // title are set; if either is still null, nothing is reported.
        binding.actionButton.setOnClickListener {
            dialog.dismiss()
            val position = selection.position
            val option = selection.title
            if (position != null && option != null) {
                negativeButtonClickListener.onOptionSelected(position, option)
            }
        }
        dialog.setContentView(binding.root)
        dialog.show()
        return dialog
    }
}
