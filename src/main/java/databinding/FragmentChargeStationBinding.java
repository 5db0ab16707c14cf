/*
 * Binds fragment_charge_station.xml: a CoordinatorLayout root with a container, two filter
 * buttons, a RecyclerView, a map-centring floating button and an optional bottom sheet. bind
 * checks the five required views in order and throws on the first absent one. The bottom sheet is
 * looked up without a check and may be null, so callers must test it before use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lorvarix.driverapp.R;

/** Views of fragment_charge_station.xml. */
public final class FragmentChargeStationBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MaterialButton btnFilterAvailable;
    @NonNull
    public final MaterialButton btnFilterPowerCategory;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FloatingActionButton btnCenterMap;
    /**
     * Nullable because bind accepts a layout that has no R.id.bottomSheet; in that case the field
     * is null instead of bind throwing.
     */
    @Nullable
    public final FrameLayout bottomSheet;

    private FragmentChargeStationBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout container, @NonNull MaterialButton btnFilterAvailable, @NonNull MaterialButton btnFilterPowerCategory, @NonNull RecyclerView recyclerView, @NonNull FloatingActionButton btnCenterMap, @Nullable FrameLayout bottomSheet) {
        this.rootView = rootView;
        this.container = container;
        this.btnFilterAvailable = btnFilterAvailable;
        this.btnFilterPowerCategory = btnFilterPowerCategory;
        this.recyclerView = recyclerView;
        this.btnCenterMap = btnCenterMap;
        this.bottomSheet = bottomSheet;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChargeStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChargeStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that a given parent still contributes layout params; attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_charge_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChargeStationBinding bind(@NonNull View rootView) {
        // The required lookups reuse id so that missing reports the one that failed. For example,
        // a layout lacking both recyclerView and btnCenterMap is reported as missing recyclerView.
        int id;
        id = R.id.container;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw missing(rootView, id);
        }
        id = R.id.btnFilterAvailable;
        MaterialButton btnFilterAvailable = ViewBindings.findChildViewById(rootView, id);
        if (btnFilterAvailable == null) {
            throw missing(rootView, id);
        }
        id = R.id.btnFilterPowerCategory;
        MaterialButton btnFilterPowerCategory = ViewBindings.findChildViewById(rootView, id);
        if (btnFilterPowerCategory == null) {
            throw missing(rootView, id);
        }
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missing(rootView, id);
        }
        id = R.id.btnCenterMap;
        FloatingActionButton btnCenterMap = ViewBindings.findChildViewById(rootView, id);
        if (btnCenterMap == null) {
            throw missing(rootView, id);
        }
        // Looked up with no null check, unlike the views above, so a layout without it still
        // binds.
        FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, R.id.bottomSheet);
        // The root must be a CoordinatorLayout for this cast.
        return new FragmentChargeStationBinding((CoordinatorLayout) rootView, container, btnFilterAvailable, btnFilterPowerCategory, recyclerView, btnCenterMap, bottomSheet);
    }

    /**
     * Returns the exception so each call site throws it itself, which lets Java treat that branch
     * as ending; the text carries the id's resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
