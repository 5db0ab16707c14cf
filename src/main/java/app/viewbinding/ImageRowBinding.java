/*
 * Inflates or binds the single-select bottom-sheet row, with an image, a divider, a title and a
 * wrapper inside a ConstraintLayout root. It follows the same inflate-then-bind path as the
 * direct-row binding but has no value text, so bind checks four ids.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lorvarix.driverapp.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public final class ImageRowBinding implements ViewBinding {

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout wrapper;

    /**
     * The row's outer view; bind casts whatever view it is given to ConstraintLayout before
     * storing it here.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Parameter order image, divider, title, wrapper differs from the field order; bind supplies
     * arguments in this order.
     */
    public ImageRowBinding(@NonNull ConstraintLayout rootView,
                           @NonNull AppCompatImageView imageView,
                           @NonNull View divider,
                           @NonNull TextView titleView,
                           @NonNull ConstraintLayout wrapper) {
        this.root = rootView;
        this.imageView = imageView;
        this.dividerView = divider;
        this.titleView = titleView;
        this.wrapper = wrapper;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true makes inflate return the parent, so the new row is read back as the
        // parent's last child, at index getChildCount() minus one; with false, the inflated view
        // itself is bound.
        View root = inflater.inflate(R.layout.bottom_sheet_single_select_row, parent, attachToParent);
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    /** Finds each view by the id of its field name; a missing one throws, naming its id. */
    @NonNull
    public static ImageRowBinding bind(@NonNull View rootView) {
        // Checks image, divider, title, wrapper in turn; the first one missing throws with its
        // resource name, so a layout lacking both title and wrapper reports titleView.
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.imageView));
        }
        View divider = ViewBindings.findChildViewById(rootView, R.id.dividerView);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.dividerView));
        }
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.titleView));
        }
        ConstraintLayout wrapper = ViewBindings.findChildViewById(rootView, R.id.wrapper);
        if (wrapper == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.wrapper));
        }
        // Casts the root to ConstraintLayout; another root type throws ClassCastException here.
        return new ImageRowBinding((ConstraintLayout) rootView, imageView, divider, titleView, wrapper);
    }
}
