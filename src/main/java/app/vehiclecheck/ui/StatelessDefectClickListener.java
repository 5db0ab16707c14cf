/*
 * Click handler that sets a defect's non-roadworthy flag to false. It switches both condition
 * icons, stores false on the owning fragment, enables the submit action only when a description is
 * present, and records the choice for analytics.
 */
package app.vehiclecheck.ui;

import android.content.Context;
import android.view.View;

import com.lorvarix.driverapp.R;

import app.analytics.MixpanelAnalytics;
import app.databinding.DefectDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class StatelessDefectClickListener implements View.OnClickListener {
    public final DefectDialogFragment owner;

    public StatelessDefectClickListener(DefectDialogFragment defectDialogFragment) {
        this.owner = defectDialogFragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        DefectDialogFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Every getBinding result is null-checked, so a click while the binding is null throws
        // instead of updating part of the UI.
        DefectDialogBinding binding = fragment.getBinding();
        Intrinsics.checkNotNull(binding);
        binding.iconNonRoadWorthy.setImageResource(R.drawable.ic_vch_stateless_active);
        DefectDialogBinding binding1 = fragment.getBinding();
        Intrinsics.checkNotNull(binding1);
        binding1.iconRoadWorthy.setImageResource(R.drawable.ic_vch_state_good_condition);
        fragment.setNonRoadWorthy(Boolean.FALSE);
        DefectDialogBinding binding2 = fragment.getBinding();
        Intrinsics.checkNotNull(binding2);
        // Submitting is only possible once a comment has been entered
        if (String.valueOf(binding2.description.getText()).trim().length() > 0) {
            // A blank description such as "  " trims to length 0, so the action keeps whatever
            // enabled state it had; it is never turned off here.
            DefectDialogBinding binding3 = fragment.getBinding();
            Intrinsics.checkNotNull(binding3);
            binding3.action.setEnabled(true);
        }
        // requireContext throws if the fragment is detached, so the event is tracked only after
        // all UI updates have run.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        MixpanelAnalytics.EventTracker.trackProperty(context, "non_roadworthy_defect", "marked", "false", null);
    }
}
