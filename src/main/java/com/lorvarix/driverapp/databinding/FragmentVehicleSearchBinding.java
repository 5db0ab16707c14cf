/*
 * Inflates fragment_vehicle_search and binds its LinearLayout root to six children: the close
 * icon, the SearchBar, the progress bar, the RecyclerView, and the retry and help buttons. bind
 * looks them up in that order and throws a NullPointerException for the first ID it cannot find,
 * so the later ones are not checked and no half-filled binding is ever built. Both inflate
 * overloads end in bind, and an attached inflate adds the root to parent only after inflating it
 * unattached.
 */
package com.lorvarix.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lorvarix.driverapp.R;
import com.lorvarix.mobileuicomponentsandroid.searchbar.SearchBar;

/** Views of fragment_vehicle_search.xml. */
public final class FragmentVehicleSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final SearchBar searchBar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialButton retryButton;
    @NonNull
    public final MaterialButton helpButton;

    private FragmentVehicleSearchBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView close, @NonNull SearchBar searchBar, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull MaterialButton retryButton, @NonNull MaterialButton helpButton) {
        this.rootView = rootView;
        this.close = close;
        this.searchBar = searchBar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
        this.helpButton = helpButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVehicleSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVehicleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // root is the inflated layout itself because attach is false here. addView below runs only
        // when attachToParent is true, and parent must be non-null then.
        View root = inflater.inflate(R.layout.fragment_vehicle_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVehicleSearchBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup just made, so the failure branch reports exactly
        // the view that is missing.
        int id;
        id = R.id.close;
        AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
        if (close == null) {
            throw missing(rootView, id);
        }
        id = R.id.searchBar;
        // SearchBar comes from the project's UI components package, so the layout must declare
        // that exact class under this ID for the lookup to return it.
        SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
        if (searchBar == null) {
            throw missing(rootView, id);
        }
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw missing(rootView, id);
        }
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missing(rootView, id);
        }
        id = R.id.retryButton;
        MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
        if (retryButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.helpButton;
        MaterialButton helpButton = ViewBindings.findChildViewById(rootView, id);
        if (helpButton == null) {
            throw missing(rootView, id);
        }
        // The root cast to LinearLayout runs only after all six lookups succeed; a different top
        // view throws ClassCastException.
        return new FragmentVehicleSearchBinding((LinearLayout) rootView, close, searchBar, progressBar, recyclerView, retryButton, helpButton);
    }

    /**
     * Callers throw the returned exception themselves. Its message uses the resource name of id,
     * which is easier to trace than the integer.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
