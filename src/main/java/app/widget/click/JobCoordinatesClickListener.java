/*
 * Opens a map at the job's coordinates when tapped. The coordinates go into both the position and
 * the query of a geo URI, which is sent as a VIEW intent from the widget's context.
 */
package app.widget.click;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvarix.mobileuicomponentsandroid.widget.OnTimeJobDescriptionWidget;

import kotlin.jvm.internal.Intrinsics;

public final class JobCoordinatesClickListener implements View.OnClickListener {
    public final Double lat;
    public final Double lng;
    public final OnTimeJobDescriptionWidget widget;

    public JobCoordinatesClickListener(OnTimeJobDescriptionWidget onTimeJobDescriptionWidget, Double latitude, Double longitude) {
        this.widget = onTimeJobDescriptionWidget;
        this.lat = latitude;
        this.lng = longitude;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        View widget = this.widget;
        Double lat = this.lat;
        Double lng = this.lng;
        Intrinsics.checkNotNullParameter(widget, "this$0");
        Context context = widget.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Unboxing throws NullPointerException if either coordinate is null, before any intent is
        // built.
        double latitude = lat;
        double longitude = lng;
        // For example, latitude 51.5 and longitude -0.12 give geo:51.5,-0.12?q=51.5,-0.12.
        Intent intent = new Intent("android.intent.action.VIEW",
                Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude));
        // FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(268435456);
        // A missing map handler is swallowed, so the tap then does nothing.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app available to show the location
        }
    }
}
