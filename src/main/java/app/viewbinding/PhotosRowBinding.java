/*
 * Binds a photos row, a LinearLayoutCompat root holding a title, an icon, a photo GridView, a
 * description and a ConstraintLayout wrapper. bind finds each child by id in a fixed order and
 * throws naming the first one absent. It then casts the root and hands every view to the
 * constructor, which only stores them.
 */
package app.viewbinding;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lorvarix.driverapp.R;
import androidx.viewbinding.ViewBindings;

public final class PhotosRowBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * GridView bound from R.id.photos; the constructor calls it gvPhoto.
     */
    @NonNull
    public final GridView photos;

    @NonNull
    public final TextView titleView;

    /**
     * ConstraintLayout child found by R.id.wrapper, separate from the LinearLayoutCompat root.
     */
    @NonNull
    public final ConstraintLayout wrapper;

    @NonNull
    public final TextView descriptionView;

    /**
     * Typed LinearLayoutCompat, unlike the image and mileage row bindings, whose roots are
     * ConstraintLayout.
     */
    @NonNull
    public final LinearLayoutCompat root;

    /**
     * Takes title, icon, grid, description, wrapper; the title and description are both TextView,
     * so swapping them would compile silently, and bind's argument order must be kept.
     */
    public PhotosRowBinding(@NonNull LinearLayoutCompat rootView,
                            @NonNull TextView title,
                            @NonNull AppCompatImageView icon,
                            @NonNull GridView gvPhoto,
                            @NonNull TextView descriptionView,
                            @NonNull ConstraintLayout wrapper) {
        this.root = rootView;
        this.titleView = title;
        this.iconView = icon;
        this.photos = gvPhoto;
        this.descriptionView = descriptionView;
        this.wrapper = wrapper;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /** Finds each view by the id of its field name; a missing one throws, naming its id. */
    @NonNull
    public static PhotosRowBinding bind(@NonNull View rootView) {
        // Lookup order is title, icon, photos, description, wrapper; a layout missing both photos
        // and wrapper reports photos.
        TextView title = ViewBindings.findChildViewById(rootView, R.id.titleView);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.titleView));
        }
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.iconView);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.iconView));
        }
        GridView gvPhoto = ViewBindings.findChildViewById(rootView, R.id.photos);
        if (gvPhoto == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.photos));
        }
        TextView descriptionView = ViewBindings.findChildViewById(rootView, R.id.descriptionView);
        if (descriptionView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.descriptionView));
        }
        ConstraintLayout wrapper = ViewBindings.findChildViewById(rootView, R.id.wrapper);
        if (wrapper == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.wrapper));
        }
        // Casts the root to LinearLayoutCompat; a layout with another root type throws
        // ClassCastException here.
        return new PhotosRowBinding((LinearLayoutCompat) rootView, title, icon, gvPhoto, descriptionView, wrapper);
    }
}
