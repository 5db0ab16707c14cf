package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayoutCompat bar with one action button; getRoot returns the bar itself.
 */
public final class ButtonBarBinding implements ViewBinding {

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final LinearLayoutCompat root;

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

}
