/*
 * View binding for bottomsheet_vch_defect.xml: inflate builds the sheet layout and bind looks up
 * the title, the two roadworthiness wrappers with their icons, the description field, the photo
 * grid and the action button, failing at once if any is missing, and keeps them as final fields
 * beside the root LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lorvarix.driverapp.R;

/** Views of bottomsheet_vch_defect.xml. */
public final class DefectDialogBinding implements ViewBinding {
    /**
     * The layout root; exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView title;
    /**
     * The wrapper and icon pairs for the non-roadworthy and roadworthy choices are separate views,
     * found in that order by bind.
     */
    @NonNull
    public final LinearLayout nonRoadWorthyWrapper;
    @NonNull
    public final AppCompatImageView iconNonRoadWorthy;
    @NonNull
    public final LinearLayout roadWorthyWrapper;
    @NonNull
    public final AppCompatImageView iconRoadWorthy;
    /**
     * Free-text description of the defect.
     */
    @NonNull
    public final EditText description;
    /**
     * GridView for the defect's photos.
     */
    @NonNull
    public final GridView photos;
    @NonNull
    public final MaterialButton action;

    private DefectDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull LinearLayout nonRoadWorthyWrapper, @NonNull AppCompatImageView iconNonRoadWorthy, @NonNull LinearLayout roadWorthyWrapper, @NonNull AppCompatImageView iconRoadWorthy, @NonNull EditText description, @NonNull GridView photos, @NonNull MaterialButton action) {
        this.rootView = rootView;
        this.title = title;
        this.nonRoadWorthyWrapper = nonRoadWorthyWrapper;
        this.iconNonRoadWorthy = iconNonRoadWorthy;
        this.roadWorthyWrapper = roadWorthyWrapper;
        this.iconRoadWorthy = iconRoadWorthy;
        this.description = description;
        this.photos = photos;
        this.action = action;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DefectDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so layout parameters declared on the XML root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DefectDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view by hand when asked, so the returned binding's root
        // is the sheet layout itself; attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.bottomsheet_vch_defect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DefectDialogBinding bind(@NonNull View rootView) {
        // The id is reassigned before each lookup so missing(...) reports the view that failed.
        int id;
        id = R.id.title;
        // Each lookup searches the root's descendants; the first absent id stops binding with an
        // exception, and later views are not looked up.
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw missing(rootView, id);
        }
        id = R.id.nonRoadWorthyWrapper;
        LinearLayout nonRoadWorthyWrapper = ViewBindings.findChildViewById(rootView, id);
        if (nonRoadWorthyWrapper == null) {
            throw missing(rootView, id);
        }
        id = R.id.iconNonRoadWorthy;
        AppCompatImageView iconNonRoadWorthy = ViewBindings.findChildViewById(rootView, id);
        if (iconNonRoadWorthy == null) {
            throw missing(rootView, id);
        }
        id = R.id.roadWorthyWrapper;
        LinearLayout roadWorthyWrapper = ViewBindings.findChildViewById(rootView, id);
        if (roadWorthyWrapper == null) {
            throw missing(rootView, id);
        }
        id = R.id.iconRoadWorthy;
        AppCompatImageView iconRoadWorthy = ViewBindings.findChildViewById(rootView, id);
        if (iconRoadWorthy == null) {
            throw missing(rootView, id);
        }
        id = R.id.description;
        EditText description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            throw missing(rootView, id);
        }
        id = R.id.photos;
        GridView photos = ViewBindings.findChildViewById(rootView, id);
        if (photos == null) {
            throw missing(rootView, id);
        }
        id = R.id.action;
        MaterialButton action = ViewBindings.findChildViewById(rootView, id);
        if (action == null) {
            throw missing(rootView, id);
        }
        // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
        return new DefectDialogBinding((LinearLayout) rootView, title, nonRoadWorthyWrapper, iconNonRoadWorthy, roadWorthyWrapper, iconRoadWorthy, description, photos, action);
    }

    /**
     * Builds the exception with the id's full resource name, so the message names the missing view
     * rather than its number.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
