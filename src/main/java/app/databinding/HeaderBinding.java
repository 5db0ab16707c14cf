/*
 * Wraps the vehicle header layout. inflate builds it, and bind finds its single title text view
 * under the root, throwing if it is absent. The instance then keeps the root and the title.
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

/** Views of item_vehicle_header.xml. */
public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind after the title lookup has succeeded.
     */
    private HeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false, so bind receives the inflated LinearLayout rather than
        // parent. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_vehicle_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw missing(rootView, id);
        }
        // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException.
        return new HeaderBinding((LinearLayout) rootView, title);
    }

    /**
     * The message names the missing id by its full resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
