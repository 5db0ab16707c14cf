/*
 * Binds the views of the on-time list item layout: inflate creates the tree and passes its root to
 * bind, which finds the job description widget by ID and pairs it with the root LinearLayout. A
 * layout without that ID fails in bind with a NullPointerException naming the resource, so
 * onTimeJob is set on every instance that exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvarix.driverapp.R;
import com.lorvarix.mobileuicomponentsandroid.widget.OnTimeJobDescriptionWidget;

/** Views of ontime_list_items.xml. */
public final class OntimeListItemsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final OnTimeJobDescriptionWidget onTimeJob;

    private OntimeListItemsBinding(@NonNull LinearLayout rootView, @NonNull OnTimeJobDescriptionWidget onTimeJob) {
        this.rootView = rootView;
        this.onTimeJob = onTimeJob;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OntimeListItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OntimeListItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the item's own root comes back; when attachToParent is true it is
        // added to parent by hand, which then must not be null.
        View root = inflater.inflate(R.layout.ontime_list_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OntimeListItemsBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.onTimeJob;
        OnTimeJobDescriptionWidget onTimeJob = ViewBindings.findChildViewById(rootView, id);
        if (onTimeJob == null) {
            throw missing(rootView, id);
        }
        // The root must be a LinearLayout or this cast throws ClassCastException.
        return new OntimeListItemsBinding((LinearLayout) rootView, onTimeJob);
    }

    /**
     * Built here and thrown by the caller; the message carries the ID's full resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
