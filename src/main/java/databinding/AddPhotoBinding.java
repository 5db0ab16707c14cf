/*
 * Binds add_photo.xml, a FrameLayout holding one MaterialButton, and gives callers both views
 * typed. Both inflate overloads inflate the layout and then go through bind, which is also the
 * entry point for a view inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lorvarix.driverapp.R;

/** Views of add_photo.xml. */
public final class AddPhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final MaterialButton btnAddPhoto;

    private AddPhotoBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnAddPhoto) {
        this.rootView = rootView;
        this.btnAddPhoto = btnAddPhoto;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added by hand, so a parent still supplies
        // layout params; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.add_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddPhotoBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.btnAddPhoto;
        // findChildViewById searches the root's descendants, not the root itself. A missing button
        // throws a NullPointerException naming the id, and the cast below requires the root to be
        // a FrameLayout.
        MaterialButton btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
        if (btnAddPhoto == null) {
            throw missing(rootView, id);
        }
        return new AddPhotoBinding((FrameLayout) rootView, btnAddPhoto);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
