/*
 * Opens an on-time widget's address in a map app: on a tap, the address is encoded into a geo URI
 * query and sent as a VIEW intent from the widget's context.
 */
package app.widget.click;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvarix.mobileuicomponentsandroid.widget.OnTimeWidget;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetAddressClickListener implements View.OnClickListener {
    public final String address;
    public final OnTimeWidget widget;

    public WidgetAddressClickListener(OnTimeWidget onTimeWidget, String address) {
        this.widget = onTimeWidget;
        this.address = address;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        View widget = this.widget;
        String address = this.address;
        Intrinsics.checkNotNullParameter(widget, "this$0");
        Context context = widget.getContext();
        // The context may not be an Activity, which is why the new-task flag is added before
        // starting the intent.
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullParameter(address, "address");
        // The position stays 0,0 and the search text is the query; for example, "2 High Rd"
        // becomes geo:0,0?q=2%20High%20Rd.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("geo:0,0?q=".concat(Uri.encode(address))));
        // FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(268435456);
        // With no app able to view the URI, the tap is ignored.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app available to show the address
        }
    }
}
