package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a row with an image, title and divider, but no value text. It has the same argument
 * shape as ImageDividerRowBinding, minus valueView.
 */
public final class ImageRowBinding implements ViewBinding {

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ConstraintLayout wrapper;

    @NonNull
    public final ConstraintLayout root;

    /**
     * root and wrapper are both ConstraintLayout. Keep them in this order, because swapping them
     * compiles silently.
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

}
