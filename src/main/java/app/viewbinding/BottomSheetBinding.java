/*
 * Inflates the bottom sheet dialog layout and binds its action button, recycler and title by id.
 * Binding fails with the name of the first id it can't find. The handle view must also be present
 * for binding to succeed, though no field keeps it.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvarix.driverapp.R;

public final class BottomSheetBinding implements ViewBinding {

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout root;

    public BottomSheetBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatButton bAction,
                              @NonNull RecyclerView recycler,
                              @NonNull TextView tTitle) {
        this.root = rootView;
        this.actionButton = bAction;
        this.recyclerView = recycler;
        this.titleView = tTitle;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot to a container
     * itself, and layout params on the XML root aren't applied here.
     */
    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_dialog_layout, null, false);
        // id always holds the lookup in progress, so the exception after the chain names the first
        // view that came back null; for example, a missing recycler reports R.id.recycler's
        // resource name after bAction and handle were found.
        int id = R.id.bAction;
        AppCompatButton bAction = ViewBindings.findChildViewById(rootView, id);
        if (bAction != null) {
            id = R.id.handle;
            View handle = ViewBindings.findChildViewById(rootView, id);
            if (handle != null) {
                id = R.id.recycler;
                RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
                if (recycler != null) {
                    id = R.id.tTitle;
                    TextView tTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tTitle != null) {
                        // Reached only when all four lookups succeed; if the layout's root is not
                        // a ConstraintLayout, this cast throws ClassCastException.
                        return new BottomSheetBinding((ConstraintLayout) rootView, bAction, recycler, tTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
