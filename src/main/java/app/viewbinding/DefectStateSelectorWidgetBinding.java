/*
 * Holds typed references to the views of the defect state selector layout: a header, a current
 * position and a total count, and three button rows (good, N/A, defect), each with its own text.
 * inflate creates the layout and hands its root to bind. bind looks up each child by id and builds
 * the binding, and it can also be called on a view that is already inflated. Fields are set once
 * in the constructor and never change, and the root must be a ConstraintLayout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvarix.driverapp.R;

/** Views of include_defect_state_selector.xml. */
public final class DefectStateSelectorWidgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView currentPositionText;
    @NonNull
    public final TextView totalCountText;
    @NonNull
    public final LinearLayout goodButton;
    @NonNull
    public final TextView goodText;
    @NonNull
    public final LinearLayout naButton;
    @NonNull
    public final TextView naText;
    @NonNull
    public final LinearLayout defectButton;
    @NonNull
    public final TextView defectText;

    /**
     * Private, so instances come only from bind after each required view has been found.
     */
    private DefectStateSelectorWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerText, @NonNull TextView currentPositionText, @NonNull TextView totalCountText, @NonNull LinearLayout goodButton, @NonNull TextView goodText, @NonNull LinearLayout naButton, @NonNull TextView naText, @NonNull LinearLayout defectButton, @NonNull TextView defectText) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.currentPositionText = currentPositionText;
        this.totalCountText = totalCountText;
        this.goodButton = goodButton;
        this.goodText = goodText;
        this.naButton = naButton;
        this.naText = naText;
        this.defectButton = defectButton;
        this.defectText = defectText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DefectStateSelectorWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DefectStateSelectorWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so the call returns the layout's own
        // root rather than the parent, while the parent still supplies layout parameters;
        // attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.include_defect_state_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DefectStateSelectorWidgetBinding bind(@NonNull View rootView) {
        // One id variable is reused so that missing reports the id of the lookup that just failed.
        // Lookups run in field order, so only the first absent view is named.
        int id;
        id = R.id.headerText;
        // findChildViewById searches the descendants of rootView for the id and returns null when
        // none matches.
        TextView headerText = ViewBindings.findChildViewById(rootView, id);
        if (headerText == null) {
            throw missing(rootView, id);
        }
        id = R.id.currentPositionText;
        TextView currentPositionText = ViewBindings.findChildViewById(rootView, id);
        if (currentPositionText == null) {
            throw missing(rootView, id);
        }
        id = R.id.totalCountText;
        TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
        if (totalCountText == null) {
            throw missing(rootView, id);
        }
        id = R.id.goodButton;
        LinearLayout goodButton = ViewBindings.findChildViewById(rootView, id);
        if (goodButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.goodText;
        TextView goodText = ViewBindings.findChildViewById(rootView, id);
        if (goodText == null) {
            throw missing(rootView, id);
        }
        id = R.id.naButton;
        LinearLayout naButton = ViewBindings.findChildViewById(rootView, id);
        if (naButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.naText;
        TextView naText = ViewBindings.findChildViewById(rootView, id);
        if (naText == null) {
            throw missing(rootView, id);
        }
        id = R.id.defectButton;
        LinearLayout defectButton = ViewBindings.findChildViewById(rootView, id);
        if (defectButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.defectText;
        TextView defectText = ViewBindings.findChildViewById(rootView, id);
        if (defectText == null) {
            throw missing(rootView, id);
        }
        // The cast throws ClassCastException when bind is given a root view that is not a
        // ConstraintLayout.
        return new DefectStateSelectorWidgetBinding((ConstraintLayout) rootView, headerText, currentPositionText, totalCountText, goodButton, goodText, naButton, naText, defectButton, defectText);
    }

    /**
     * Builds the exception instead of throwing it, so each caller throws it at the point of
     * failure. The message carries the id's full resource name, in the form package:id/entry,
     * looked up from rootView's resources.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
