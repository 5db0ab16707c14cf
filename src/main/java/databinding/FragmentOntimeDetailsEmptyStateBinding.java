/*
 * Binds fragment_ontime_details_empty_state.xml, whose layout exposes no child views to code, so
 * only the LinearLayout root is kept.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorvarix.driverapp.R;

/** Views of fragment_ontime_details_empty_state.xml. */
public final class FragmentOntimeDetailsEmptyStateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragmentOntimeDetailsEmptyStateBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOntimeDetailsEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOntimeDetailsEmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_ontime_details_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOntimeDetailsEmptyStateBinding bind(@NonNull View rootView) {
        // No lookups happen, so bind never reports a missing view; the only failure is a
        // ClassCastException if the root is not a LinearLayout.
        return new FragmentOntimeDetailsEmptyStateBinding((LinearLayout) rootView);
    }
}
