/*
 * Binds the issue time-limit row. inflate builds it, bind finds the single description text view
 * under the LinearLayout root and throws when it is missing, and the instance keeps the root and
 * that view.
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

/** Views of row_issue_timelimit.xml. */
public final class RowIssueTimelimitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The only child view exposed. It is non-null in every instance because bind throws otherwise.
     */
    @NonNull
    public final TextView description;

    private RowIssueTimelimitBinding(@NonNull LinearLayout rootView, @NonNull TextView description) {
        this.rootView = rootView;
        this.description = description;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowIssueTimelimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowIssueTimelimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so bind gets the row rather than parent. A true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.row_issue_timelimit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowIssueTimelimitBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.description;
        // Searches below the root only; the root's own id is never matched.
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            throw missing(rootView, id);
        }
        // Throws ClassCastException unless the root is a LinearLayout.
        return new RowIssueTimelimitBinding((LinearLayout) rootView, description);
    }

    /**
     * The message gives the full resource name of the missing id.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
