package app.ui.progress;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the progress layout's views. The RelativeLayout is the root that getRoot returns.
 */
public final class ProgressLayoutBinding implements ViewBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rootView;

    public ProgressLayoutBinding(@NonNull RelativeLayout relativeLayout, @NonNull ProgressBar progressBar) {
        this.rootView = relativeLayout;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
