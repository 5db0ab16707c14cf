/*
 * Holds a status row with three icons, two labels and a wrapper inside a ConstraintLayout root. It
 * has no inflate or bind, so whoever constructs it must find and pass all six child views.
 */
package app.viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StatusRowBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final ConstraintLayout wrapper;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Maps first, second and third to iconOne, iconTwo and iconThree, and the labels likewise; the
     * fields declare iconThree before iconTwo, so go by these parameter names, not by the field
     * order.
     */
    public StatusRowBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ConstraintLayout wrapper,
                            @NonNull AppCompatImageView first,
                            @NonNull AppCompatImageView second,
                            @NonNull AppCompatImageView third,
                            @NonNull TextView firstLabel,
                            @NonNull TextView secondLabel) {
        this.root = rootView;
        this.wrapper = wrapper;
        this.iconOne = first;
        this.iconTwo = second;
        this.iconThree = third;
        this.labelOne = firstLabel;
        this.labelTwo = secondLabel;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
