/*
 * View binding for the progress layout: inflate builds the layout and passes its root to bind,
 * which finds the progress bar and wraps both views.
 */
package app.ui.progress;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvarix.driverapp.R;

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

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent and attachToRoot false returns a detached root, so the caller
        // must add getRoot() to a container itself.
        return bind(inflater.inflate(R.layout.progress_layout, null, false));
    }

    @NonNull
    public static ProgressLayoutBinding bind(@NonNull View rootView) {
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        // A layout without the progress bar id fails here, and the message names the missing
        // resource.
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.progressBar));
        }
        // The root must be a RelativeLayout; any other root type throws ClassCastException.
        return new ProgressLayoutBinding((RelativeLayout) rootView, progressBar);
    }
}
