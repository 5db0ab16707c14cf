/*
 * Binds the views of the rounded photo cell layout. inflate builds the view tree and hands its
 * root to bind. bind looks up the thumbnail and the delete icon by ID and keeps them with the root
 * FrameLayout. If the layout lacks either ID, bind throws a NullPointerException naming that
 * resource, so no instance is ever built with a missing field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvarix.driverapp.R;

/** Views of item_photo_cell_rounded.xml. */
public final class ItemPhotoCellRoundedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatImageView thumbnail;
    @NonNull
    public final AppCompatImageView deleteIcon;

    /**
     * Private, so every instance comes from bind after both lookups have succeeded.
     */
    private ItemPhotoCellRoundedBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView thumbnail, @NonNull AppCompatImageView deleteIcon) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.deleteIcon = deleteIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoCellRoundedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoCellRoundedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the inflated root itself is returned rather than
        // the parent; attaching is done by hand next, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_photo_cell_rounded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoCellRoundedBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.thumbnail;
        AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
        if (thumbnail == null) {
            throw missing(rootView, id);
        }
        id = R.id.deleteIcon;
        AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
        if (deleteIcon == null) {
            throw missing(rootView, id);
        }
        // The cast requires the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        return new ItemPhotoCellRoundedBinding((FrameLayout) rootView, thumbnail, deleteIcon);
    }

    /**
     * Returns the exception rather than throwing it, so the throw in bind stays at the failing
     * lookup; getResourceName gives the package:type/name form of the ID.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
