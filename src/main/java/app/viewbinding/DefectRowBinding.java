/*
 * Inflates the open-defect row layout and binds its divider, photo grid, description and title by
 * id into a holder with a LinearLayoutCompat root. Lookups run in a fixed order, and the first
 * missing id ends binding with a NullPointerException naming it.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvarix.driverapp.R;

public final class DefectRowBinding implements ViewBinding {

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final View divider;

    /**
     * GridView found under R.id.photos; the constructor receives it as gvPhotos.
     */
    @NonNull
    public final GridView photos;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayoutCompat root;

    /**
     * Stores the arguments directly; the order divider, grid, description, title matches inflate's
     * lookup order, and the two TextView parameters would compile even if swapped.
     */
    public DefectRowBinding(@NonNull LinearLayoutCompat rootView,
                            @NonNull View divider,
                            @NonNull GridView gvPhotos,
                            @NonNull TextView tDescription,
                            @NonNull TextView tTitle) {
        this.root = rootView;
        this.divider = divider;
        this.photos = gvPhotos;
        this.descriptionView = tDescription;
        this.titleView = tTitle;
    }

    @NonNull
    public static DefectRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and attachToParent false, so the row is detached and the
        // caller decides where getRoot is added.
        View rootView = inflater.inflate(R.layout.item_open_defect_row, null, false);
        // id tracks the current lookup so the throw below names the first missing view; without
        // tDescription, it reports R.id.tDescription after divider and photos were found.
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.photos;
            GridView gvPhotos = ViewBindings.findChildViewById(rootView, id);
            if (gvPhotos != null) {
                id = R.id.tDescription;
                TextView tDescription = ViewBindings.findChildViewById(rootView, id);
                if (tDescription != null) {
                    id = R.id.tTitle;
                    TextView tTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tTitle != null) {
                        // The layout's root must be a LinearLayoutCompat, or this cast throws
                        // ClassCastException.
                        return new DefectRowBinding((LinearLayoutCompat) rootView, divider, gvPhotos, tDescription,
                                tTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
