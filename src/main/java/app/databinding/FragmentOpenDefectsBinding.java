/*
 * Gathers the views of the open-defects layout into typed fields so callers do not repeat id
 * lookups. Callers get an instance only through inflate or bind. inflate builds the view tree and
 * hands its root to bind. bind looks up the close icon, two wrapper layouts, the empty-history
 * text and the history list under that root, and throws on the first one that is absent. Once
 * built, the instance only holds the root and those five references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvarix.driverapp.R;

/** Views of fragment_vch_open_defects.xml. */
public final class FragmentOpenDefectsBinding implements ViewBinding {
    /**
     * Top of the view tree. bind casts it to LinearLayout, and getRoot is the only way out.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final LinearLayout templatesWrapper;
    @NonNull
    public final LinearLayout openDefectsWrapper;
    @NonNull
    public final TextView historyEmpty;
    @NonNull
    public final RecyclerView historyList;

    /**
     * Private, so every instance comes from bind, which has already checked each argument against
     * null.
     */
    private FragmentOpenDefectsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView closeButton, @NonNull LinearLayout templatesWrapper, @NonNull LinearLayout openDefectsWrapper, @NonNull TextView historyEmpty, @NonNull RecyclerView historyList) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.templatesWrapper = templatesWrapper;
        this.openDefectsWrapper = openDefectsWrapper;
        this.historyEmpty = historyEmpty;
        this.historyList = historyList;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOpenDefectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOpenDefectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater apply the parent's layout
        // params without adding the view. With attach set to true the inflater would return parent
        // instead, so bind would get the wrong root.
        View root = inflater.inflate(R.layout.fragment_vch_open_defects, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOpenDefectsBinding bind(@NonNull View rootView) {
        // One id variable is reused for every lookup, so each throw reports the id whose lookup
        // just returned null; views after the failing one are never searched.
        int id;
        id = R.id.closeButton;
        AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            throw missing(rootView, id);
        }
        id = R.id.templatesWrapper;
        LinearLayout templatesWrapper = ViewBindings.findChildViewById(rootView, id);
        if (templatesWrapper == null) {
            throw missing(rootView, id);
        }
        id = R.id.openDefectsWrapper;
        LinearLayout openDefectsWrapper = ViewBindings.findChildViewById(rootView, id);
        if (openDefectsWrapper == null) {
            throw missing(rootView, id);
        }
        id = R.id.historyEmpty;
        TextView historyEmpty = ViewBindings.findChildViewById(rootView, id);
        if (historyEmpty == null) {
            throw missing(rootView, id);
        }
        id = R.id.historyList;
        RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
        if (historyList == null) {
            throw missing(rootView, id);
        }
        // The cast throws ClassCastException unless rootView is a LinearLayout, so bind only
        // accepts a root shaped like this layout's.
        return new FragmentOpenDefectsBinding((LinearLayout) rootView, closeButton, templatesWrapper, openDefectsWrapper, historyEmpty, historyList);
    }

    /**
     * Returns the exception instead of throwing it, so each call site can write throw and end its
     * null branch there. The message names the id by its full resource name from getResourceName.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
