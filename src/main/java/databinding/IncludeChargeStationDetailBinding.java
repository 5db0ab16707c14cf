/*
 * Binds include_charge_station_detail.xml, the detail block that
 * FragmentChargeStationDetailBinding embeds and that can also be inflated alone. bind looks up
 * eleven children of the LinearLayout root, from the street-view card and panorama through the
 * text fields to the connectors container and the navigate button. It throws on the first one
 * missing, so an instance always holds all eleven. Fields are final and set once in the
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.maps.StreetViewPanoramaView;
import com.google.android.material.button.MaterialButton;
import com.lorvarix.driverapp.R;

/** Views of include_charge_station_detail.xml. */
public final class IncludeChargeStationDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CardView streetViewPanoramaCard;
    @NonNull
    public final StreetViewPanoramaView streetViewPanorama;
    @NonNull
    public final AppCompatImageView placeHolderImage;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView brand;
    @NonNull
    public final TextView availability;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView powerText;
    @NonNull
    public final LinearLayout connectors;
    @NonNull
    public final MaterialButton navigateButton;

    /**
     * Private, so instances come only from bind, after every required view has been found.
     */
    private IncludeChargeStationDetailBinding(@NonNull LinearLayout rootView, @NonNull CardView streetViewPanoramaCard, @NonNull StreetViewPanoramaView streetViewPanorama, @NonNull AppCompatImageView placeHolderImage, @NonNull TextView name, @NonNull TextView address, @NonNull TextView brand, @NonNull TextView availability, @NonNull TextView distanceText, @NonNull TextView powerText, @NonNull LinearLayout connectors, @NonNull MaterialButton navigateButton) {
        this.rootView = rootView;
        this.streetViewPanoramaCard = streetViewPanoramaCard;
        this.streetViewPanorama = streetViewPanorama;
        this.placeHolderImage = placeHolderImage;
        this.name = name;
        this.address = address;
        this.brand = brand;
        this.availability = availability;
        this.distanceText = distanceText;
        this.powerText = powerText;
        this.connectors = connectors;
        this.navigateButton = navigateButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent
     * until it is added somewhere.
     */
    @NonNull
    public static IncludeChargeStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeChargeStationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that a parent's layout params apply; attachToParent true needs a
        // non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.include_charge_station_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeChargeStationDetailBinding bind(@NonNull View rootView) {
        // Lookups run in the order the fields are declared, and the reused id means the exception
        // names the first absent view. A layout missing both name and navigateButton is reported
        // as missing name.
        int id;
        id = R.id.streetViewPanoramaCard;
        CardView streetViewPanoramaCard = ViewBindings.findChildViewById(rootView, id);
        if (streetViewPanoramaCard == null) {
            throw missing(rootView, id);
        }
        id = R.id.streetViewPanorama;
        // findChildViewById searches all of the root's descendants, so the panorama is found
        // whether it is a direct child or nested inside the card.
        StreetViewPanoramaView streetViewPanorama = ViewBindings.findChildViewById(rootView, id);
        if (streetViewPanorama == null) {
            throw missing(rootView, id);
        }
        id = R.id.placeHolderImage;
        AppCompatImageView placeHolderImage = ViewBindings.findChildViewById(rootView, id);
        if (placeHolderImage == null) {
            throw missing(rootView, id);
        }
        id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            throw missing(rootView, id);
        }
        id = R.id.address;
        TextView address = ViewBindings.findChildViewById(rootView, id);
        if (address == null) {
            throw missing(rootView, id);
        }
        id = R.id.brand;
        TextView brand = ViewBindings.findChildViewById(rootView, id);
        if (brand == null) {
            throw missing(rootView, id);
        }
        id = R.id.availability;
        TextView availability = ViewBindings.findChildViewById(rootView, id);
        if (availability == null) {
            throw missing(rootView, id);
        }
        id = R.id.distanceText;
        TextView distanceText = ViewBindings.findChildViewById(rootView, id);
        if (distanceText == null) {
            throw missing(rootView, id);
        }
        id = R.id.powerText;
        TextView powerText = ViewBindings.findChildViewById(rootView, id);
        if (powerText == null) {
            throw missing(rootView, id);
        }
        id = R.id.connectors;
        // connectors is bound as a bare LinearLayout, and this binding adds no children to it.
        LinearLayout connectors = ViewBindings.findChildViewById(rootView, id);
        if (connectors == null) {
            throw missing(rootView, id);
        }
        id = R.id.navigateButton;
        MaterialButton navigateButton = ViewBindings.findChildViewById(rootView, id);
        if (navigateButton == null) {
            throw missing(rootView, id);
        }
        // Reached only after all eleven checks pass. The cast requires the layout root to be a
        // LinearLayout, including when it is bound from FragmentChargeStationDetailBinding through
        // the include's view.
        return new IncludeChargeStationDetailBinding((LinearLayout) rootView, streetViewPanoramaCard, streetViewPanorama, placeHolderImage, name, address, brand, availability, distanceText, powerText, connectors, navigateButton);
    }

    /**
     * Builds, without throwing it, the NullPointerException each check throws; getResourceName
     * turns the int id into its readable resource name for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
