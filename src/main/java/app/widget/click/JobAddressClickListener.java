/*
 * Opens the job's address in a map app when tapped. The address becomes the query of a geo URI,
 * which is sent as a VIEW intent from the widget's context.
 */
package app.widget.click;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvarix.mobileuicomponentsandroid.widget.OnTimeJobDescriptionWidget;

import kotlin.jvm.internal.Intrinsics;

public final class JobAddressClickListener implements View.OnClickListener {
    public final String address;
    public final OnTimeJobDescriptionWidget widget;

    public JobAddressClickListener(OnTimeJobDescriptionWidget onTimeJobDescriptionWidget, String address) {
        this.widget = onTimeJobDescriptionWidget;
        this.address = address;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        View widget = this.widget;
        String address = this.address;
        Intrinsics.checkNotNullParameter(widget, "this$0");
        // The widget's context need not be an Activity; starting an activity from a non-Activity
        // context requires the new-task flag added below.
        Context context = widget.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullParameter(address, "address");
        // The 0,0 position leaves the lookup to the query; for example, "1 Main St" becomes
        // geo:0,0?q=1%20Main%20St.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("geo:0,0?q=".concat(Uri.encode(address))));
        // FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(268435456);
        // When no app can handle the intent, the click quietly has no effect.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app available to show the address
        }
    }
}
