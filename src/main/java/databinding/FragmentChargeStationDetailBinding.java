/*
 * Binds fragment_charge_station_detail.xml. It has no inflate methods and only binds a view that
 * already exists. It finds the back button and the included detail view, then binds that view
 * through IncludeChargeStationDetailBinding, so the nested binding's required views must also be
 * present.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvarix.driverapp.R;

/** Views of fragment_charge_station_detail.xml: the back button and the included detail. */
public final class FragmentChargeStationDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatImageView backBtn;
    @NonNull
    public final IncludeChargeStationDetailBinding chargeStationDetail;

    private FragmentChargeStationDetailBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView backBtn,
            @NonNull IncludeChargeStationDetailBinding chargeStationDetail) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.chargeStationDetail = chargeStationDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChargeStationDetailBinding bind(@NonNull View rootView) {
        AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, R.id.backBtn);
        View detail = ViewBindings.findChildViewById(rootView, R.id.chargeStationDetail);
        // Both lookups run before the check. If both views are absent, the exception names
        // backBtn, because the ternary prefers it.
        if (backBtn == null || detail == null) {
            int id = backBtn == null ? R.id.backBtn : R.id.chargeStationDetail;
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // The nested bind searches inside the included view and throws on its own missing
        // children; the root here must be a LinearLayout.
        return new FragmentChargeStationDetailBinding((LinearLayout) rootView, backBtn,
                IncludeChargeStationDetailBinding.bind(detail));
    }
}
