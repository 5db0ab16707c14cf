/*
 * Click handler for the n/a title of a defect selector: when tapped, it reports that title to the
 * defect listener taken from the fragment callback.
 */
package app.widget.click;

import android.view.View;

import com.lorvarix.driverapp.galbelor.ui.GalbeLorFragment;
import com.lorvarix.mobileuicomponentsandroid.widget.DefectStateSelectorWidgetView;

import listener.DefectListener;

import kotlin.jvm.internal.Intrinsics;

public final class NaTitleClickListener implements View.OnClickListener {
    public final DefectListener listener;
    public final DefectStateSelectorWidgetView view;
    public final String title;

    public NaTitleClickListener(GalbeLorFragment.DefectCallback defectCallback, DefectStateSelectorWidgetView defectStateSelectorWidgetView, String naTitle) {
        this.listener = defectCallback;
        this.view = defectStateSelectorWidgetView;
        this.title = naTitle;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        DefectListener listener = this.listener;
        DefectStateSelectorWidgetView selectorView = this.view;
        String title = this.title;
        // The listener, view and title are all null-checked before the call; a null throws, and of
        // the three, only the title reaches onDefectSelected.
        Intrinsics.checkNotNullParameter(listener, "$defectListener");
        Intrinsics.checkNotNullParameter(selectorView, "this$0");
        Intrinsics.checkNotNullParameter(title, "$naTitle");
        listener.onDefectSelected(title);
    }
}
