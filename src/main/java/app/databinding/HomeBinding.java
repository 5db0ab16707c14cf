/*
 * Gathers the home screen's views into typed fields: a pull-to-refresh container, a page header
 * panel, a vehicle avatar and assign button, four WidgetView cards, an on-time widget, a progress
 * widget and five plain Views for charge details. inflate builds the tree and hands the root to
 * bind. bind resolves each id under the root in declaration order and throws on the first absent
 * one. The CoordinatorLayout root is kept for getRoot, and nothing else is stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lorvarix.driverapp.R;
import com.lorvarix.mobileuicomponentsandroid.statusbar.PageHeaderPanel;
import com.lorvarix.mobileuicomponentsandroid.widget.CountProgressWidget;
import com.lorvarix.mobileuicomponentsandroid.widget.OnTimeWidget;
import com.lorvarix.mobileuicomponentsandroid.widget.WidgetView;

/** Views of fragment_home.xml. */
public final class HomeBinding implements ViewBinding {
    /**
     * Top of the tree. bind casts the root to CoordinatorLayout, so the layout must start with
     * one.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    /**
     * The binding only holds this reference. Refresh listeners and the spinner state are set
     * elsewhere.
     */
    @NonNull
    public final SwipeRefreshLayout pull2Refresh;
    /**
     * PageHeaderPanel, OnTimeWidget, CountProgressWidget and WidgetView come from the imported UI
     * component library. bind accepts any view with the matching id whose class is that type or a
     * subclass.
     */
    @NonNull
    public final PageHeaderPanel statusBar;
    @NonNull
    public final AppCompatImageView vehicleAvatar;
    @NonNull
    public final MaterialButton assignVehicle;
    /**
     * privacyWidget, galbeLorWidget, chargeStationView and vehicleCheckCard share the WidgetView
     * type, so swapping two of them in the constructor call would still compile.
     */
    @NonNull
    public final WidgetView privacyWidget;
    @NonNull
    public final WidgetView galbeLorWidget;
    @NonNull
    public final WidgetView chargeStationView;
    @NonNull
    public final WidgetView vehicleCheckCard;
    @NonNull
    public final OnTimeWidget onTimeWidget;
    @NonNull
    public final CountProgressWidget onTimeProgressUpdate;
    /**
     * The five charge fields are plain View, so any widget placed at these ids is accepted. Only
     * View methods are available on them without a cast.
     */
    @NonNull
    public final View chargeHeaderView;
    @NonNull
    public final View chargeLevelView;
    @NonNull
    public final View chargeTimeView;
    @NonNull
    public final View chargeRangeView;
    @NonNull
    public final View chargeStatusView;

    /**
     * Private; only bind calls it, after checking all fifteen child views.
     */
    private HomeBinding(@NonNull CoordinatorLayout rootView, @NonNull SwipeRefreshLayout pull2Refresh, @NonNull PageHeaderPanel statusBar, @NonNull AppCompatImageView vehicleAvatar, @NonNull MaterialButton assignVehicle, @NonNull WidgetView privacyWidget, @NonNull WidgetView galbeLorWidget, @NonNull WidgetView chargeStationView, @NonNull WidgetView vehicleCheckCard, @NonNull OnTimeWidget onTimeWidget, @NonNull CountProgressWidget onTimeProgressUpdate, @NonNull View chargeHeaderView, @NonNull View chargeLevelView, @NonNull View chargeTimeView, @NonNull View chargeRangeView, @NonNull View chargeStatusView) {
        this.rootView = rootView;
        this.pull2Refresh = pull2Refresh;
        this.statusBar = statusBar;
        this.vehicleAvatar = vehicleAvatar;
        this.assignVehicle = assignVehicle;
        this.privacyWidget = privacyWidget;
        this.galbeLorWidget = galbeLorWidget;
        this.chargeStationView = chargeStationView;
        this.vehicleCheckCard = vehicleCheckCard;
        this.onTimeWidget = onTimeWidget;
        this.onTimeProgressUpdate = onTimeProgressUpdate;
        this.chargeHeaderView = chargeHeaderView;
        this.chargeLevelView = chargeLevelView;
        this.chargeTimeView = chargeTimeView;
        this.chargeRangeView = chargeRangeView;
        this.chargeStatusView = chargeStatusView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach is forced to false in the inflater call, so bind receives the CoordinatorLayout
     * itself, while parent still supplies layout params. When attachToParent is true, parent must
     * be non-null for addView.
     */
    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        int id;
        // findChildViewById searches each child's whole subtree, so views nested inside
        // pull2Refresh are still found by the later lookups; only the root itself is never
        // matched.
        id = R.id.pull2Refresh;
        SwipeRefreshLayout pull2Refresh = ViewBindings.findChildViewById(rootView, id);
        if (pull2Refresh == null) {
            throw missing(rootView, id);
        }
        id = R.id.statusBar;
        PageHeaderPanel statusBar = ViewBindings.findChildViewById(rootView, id);
        if (statusBar == null) {
            throw missing(rootView, id);
        }
        id = R.id.vehicleAvatar;
        AppCompatImageView vehicleAvatar = ViewBindings.findChildViewById(rootView, id);
        if (vehicleAvatar == null) {
            throw missing(rootView, id);
        }
        id = R.id.assignVehicle;
        MaterialButton assignVehicle = ViewBindings.findChildViewById(rootView, id);
        if (assignVehicle == null) {
            throw missing(rootView, id);
        }
        id = R.id.privacyWidget;
        WidgetView privacyWidget = ViewBindings.findChildViewById(rootView, id);
        if (privacyWidget == null) {
            throw missing(rootView, id);
        }
        id = R.id.galbeLorWidget;
        WidgetView galbeLorWidget = ViewBindings.findChildViewById(rootView, id);
        if (galbeLorWidget == null) {
            throw missing(rootView, id);
        }
        id = R.id.chargeStationView;
        WidgetView chargeStationView = ViewBindings.findChildViewById(rootView, id);
        if (chargeStationView == null) {
            throw missing(rootView, id);
        }
        id = R.id.vehicleCheckCard;
        WidgetView vehicleCheckCard = ViewBindings.findChildViewById(rootView, id);
        if (vehicleCheckCard == null) {
            throw missing(rootView, id);
        }
        id = R.id.onTimeWidget;
        OnTimeWidget onTimeWidget = ViewBindings.findChildViewById(rootView, id);
        if (onTimeWidget == null) {
            throw missing(rootView, id);
        }
        id = R.id.onTimeProgressUpdate;
        CountProgressWidget onTimeProgressUpdate = ViewBindings.findChildViewById(rootView, id);
        if (onTimeProgressUpdate == null) {
            throw missing(rootView, id);
        }
        // Typed as View, so any view carrying this id passes. Only a missing id throws.
        id = R.id.chargeHeaderView;
        View chargeHeaderView = ViewBindings.findChildViewById(rootView, id);
        if (chargeHeaderView == null) {
            throw missing(rootView, id);
        }
        id = R.id.chargeLevelView;
        View chargeLevelView = ViewBindings.findChildViewById(rootView, id);
        if (chargeLevelView == null) {
            throw missing(rootView, id);
        }
        id = R.id.chargeTimeView;
        View chargeTimeView = ViewBindings.findChildViewById(rootView, id);
        if (chargeTimeView == null) {
            throw missing(rootView, id);
        }
        id = R.id.chargeRangeView;
        View chargeRangeView = ViewBindings.findChildViewById(rootView, id);
        if (chargeRangeView == null) {
            throw missing(rootView, id);
        }
        id = R.id.chargeStatusView;
        View chargeStatusView = ViewBindings.findChildViewById(rootView, id);
        if (chargeStatusView == null) {
            throw missing(rootView, id);
        }
        // Sixteen arguments in constructor order. Many share a type, so a swap would compile and
        // misbind silently.
        return new HomeBinding((CoordinatorLayout) rootView, pull2Refresh, statusBar, vehicleAvatar, assignVehicle, privacyWidget, galbeLorWidget, chargeStationView, vehicleCheckCard, onTimeWidget, onTimeProgressUpdate, chargeHeaderView, chargeLevelView, chargeTimeView, chargeRangeView, chargeStatusView);
    }

    /**
     * Creates the missing-view exception for bind to throw, naming the id by its full resource
     * name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
