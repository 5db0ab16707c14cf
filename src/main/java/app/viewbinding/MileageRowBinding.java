package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a mileage row: an icon, a title, a subtitle and a value text under a
 * ConstraintLayout root.
 */
public final class MileageRowBinding implements ViewBinding {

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
     * The constructor takes title before icon, while the fields list icon first. Follow the
     * parameter order at call sites.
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

}
