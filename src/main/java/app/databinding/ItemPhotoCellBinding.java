/*
 * Binds one photo cell. inflate creates the layout, and bind finds the thumbnail image, a delete
 * icon and an add-photo text under the FrameLayout root, throwing if any is absent. The binding
 * keeps only these references and sets no content or visibility on them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvarix.driverapp.R;

/** Views of item_photo_cell.xml. */
public final class ItemPhotoCellBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout, so the layout's top element must be one.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatImageView thumbnail;
    @NonNull
    public final AppCompatImageView deleteIcon;
    @NonNull
    public final TextView addPhotoText;

    /**
     * Private, so each instance is built by bind with all three children found.
     */
    private ItemPhotoCellBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView thumbnail, @NonNull AppCompatImageView deleteIcon, @NonNull TextView addPhotoText) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.deleteIcon = deleteIcon;
        this.addPhotoText = addPhotoText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The view is added afterwards only when
        // attachToParent is true, and then parent must be non-null. Passing false leaves adding to
        // whichever container owns the cell.
        View root = inflater.inflate(R.layout.item_photo_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoCellBinding bind(@NonNull View rootView) {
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
        id = R.id.addPhotoText;
        TextView addPhotoText = ViewBindings.findChildViewById(rootView, id);
        if (addPhotoText == null) {
            throw missing(rootView, id);
        }
        return new ItemPhotoCellBinding((FrameLayout) rootView, thumbnail, deleteIcon, addPhotoText);
    }

    /**
     * The exception text gives the missing id's full resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
