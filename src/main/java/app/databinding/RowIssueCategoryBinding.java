/*
 * Binds the issue-category row. inflate builds it, and bind finds the single title text view under
 * the LinearLayout root, throwing if it is absent. The binding then holds both views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvarix.driverapp.R;

/** Views of row_issue_category.xml. */
public final class RowIssueCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView titleView;

    /**
     * Private; only bind creates instances, after the title lookup has succeeded.
     */
    private RowIssueCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowIssueCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowIssueCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so bind receives the row itself. The row is added to parent
        // only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.row_issue_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowIssueCategoryBinding bind(@NonNull View rootView) {
        int id;
        // The search covers only the root's descendants, so a titleView id on the root itself
        // would not match and bind would throw.
        id = R.id.titleView;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            throw missing(rootView, id);
        }
        // The cast fails with ClassCastException unless the root is a LinearLayout.
        return new RowIssueCategoryBinding((LinearLayout) rootView, titleView);
    }

    /**
     * The message gives the full resource name of the missing id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
