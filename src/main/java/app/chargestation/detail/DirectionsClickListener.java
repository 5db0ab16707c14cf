/*
 * Launches a view intent with a geo URI for the charge point, so a map or navigation app on the
 * device can show it, and shows a short toast instead when no app can handle that intent.
 */
package app.chargestation.detail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lorvarix.driverapp.R;
import com.lorvarix.driverapp.home.ui.chargestation.detail.ChargeStationDetailFragment;
import com.lorvarix.live_events.database.entity.ChargePoint;

/**
 * Opens an external navigation app pointed at the charge point, or shows a message when no
 * such app is available.
 */
public final class DirectionsClickListener implements View.OnClickListener {

    public final ChargeStationDetailFragment fragment;

    public final ChargePoint chargePoint;

    public DirectionsClickListener(ChargeStationDetailFragment fragment, ChargePoint chargePoint) {
        this.fragment = fragment;
        this.chargePoint = chargePoint;
    }

    @Override
    public void onClick(View view) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        final Context context = fragment.requireContext();

        // Use entrance coordinates instead of chargePoint coordinates if available
        final double lat = chargePoint.getEntrancePosition() != null ? chargePoint.getEntrancePosition().getLatitude() : chargePoint.getLatitude();
        // Both coordinates use the same null check, so the pair comes from the entrance whenever
        // it exists and from the charge point otherwise.
        final double lon = chargePoint.getEntrancePosition() != null ? chargePoint.getEntrancePosition().getLongitude() : chargePoint.getLongitude();
        // Doubles are concatenated through Double.toString, so the decimal separator is always a
        // dot; for 52.5 and 13.4 the URI becomes geo:52.5,13.4?q=52.5,13.4, where q asks the
        // receiving app to mark that point.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lon + "?q=" + lat + "," + lon));

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, R.string.navigation_not_available, Toast.LENGTH_SHORT).show();
        }
    }
}
