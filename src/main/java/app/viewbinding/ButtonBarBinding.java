/*
 * Holds one action button found inside a LinearLayoutCompat root. Instances built through bind
 * always have the button set; bind looks the button up by id and casts the given view.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.lorvarix.driverapp.R;
import androidx.viewbinding.ViewBindings;

public final class ButtonBarBinding implements ViewBinding {

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final LinearLayoutCompat root;

    /**
     * Stores both views as given, without checks; only bind guarantees the button was actually
     * found.
     */
    public ButtonBarBinding(@NonNull LinearLayoutCompat rootView,
                            @NonNull AppCompatButton button) {
        this.root = rootView;
        this.actionButton = button;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /** Finds each view by the id of its field name; a missing one throws, naming its id. */
    @NonNull
    public static ButtonBarBinding bind(@NonNull View rootView) {
        AppCompatButton button = ViewBindings.findChildViewById(rootView, R.id.actionButton);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.actionButton));
        }
        // rootView must itself be a LinearLayoutCompat, or this cast throws ClassCastException
        // even though the button lookup succeeded.
        return new ButtonBarBinding((LinearLayoutCompat) rootView, button);
    }
}
