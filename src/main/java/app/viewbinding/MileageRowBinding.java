/*
 * Binds a mileage row, with icon, title, subtitle and value views inside a ConstraintLayout root.
 * bind looks up the four ids, throws naming the first one missing, and then casts the root and
 * stores the views.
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

public final class MileageRowBinding implements ViewBinding {

    /**
     * Image view found under R.id.iconView; bind looks it up second, after the title.
     */
    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Parameters come title, icon, subtitle, value, while the fields declare icon first; three of
     * them are TextView, so swapped arguments would still compile, and order matters.
     */
    public MileageRowBinding(@NonNull ConstraintLayout rootView,
                             @NonNull TextView title,
                             @NonNull AppCompatImageView icon,
                             @NonNull TextView subtitle,
                             @NonNull TextView value) {
        this.root = rootView;
        this.titleView = title;
        this.iconView = icon;
        this.subtitleView = subtitle;
        this.valueView = value;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /** Finds each view by the id of its field name; a missing one throws, naming its id. */
    @NonNull
    public static MileageRowBinding bind(@NonNull View rootView) {
        // The title is looked up before the icon, so a layout lacking both reports titleView.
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
        TextView subtitle = ViewBindings.findChildViewById(rootView, R.id.subtitleView);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.subtitleView));
        }
        TextView value = ViewBindings.findChildViewById(rootView, R.id.valueView);
        if (value == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.valueView));
        }
        // rootView must be a ConstraintLayout, or this cast throws after all four lookups passed.
        return new MileageRowBinding((ConstraintLayout) rootView, title, icon, subtitle, value);
    }
}
