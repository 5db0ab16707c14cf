package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a row with an image, title, value and divider. wrapper and root are separate
 * ConstraintLayout arguments, so swapping them still compiles.
 */
public final class ImageDividerRowBinding implements ViewBinding {

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    @NonNull
    public final ConstraintLayout wrapper;

    @NonNull
    public final ConstraintLayout root;

    /**
     * The parameter order differs from the field order: image comes before divider, and wrapper
     * comes last.
     */
    public ImageDividerRowBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatImageView imageView,
                                  @NonNull View divider,
                                  @NonNull TextView titleView,
                                  @NonNull TextView valueView,
                                  @NonNull ConstraintLayout wrapper) {
        this.root = rootView;
        this.imageView = imageView;
        this.dividerView = divider;
        this.titleView = titleView;
        this.valueView = valueView;
        this.wrapper = wrapper;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
