/*
 * Handles a click on the vehicle confirmation screen. It asks the fragment's view model to refresh
 * driver info, finishes the hosting activity and starts the main activity with a fixed flag set.
 * It then sends an analytics event carrying the fragment's request time and a success flag of
 * true. Any throwable, including the checked one a JSON put can raise, is rethrown unchanged
 * through sneakyThrow.
 */
package app.obdabex.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;


import com.lorvarix.driverapp.home.ui.MainActivity;
import com.lorvarix.driverapp.obdabex.ui.VehicleConfirmationFragment;

import org.json.JSONObject;

import app.analytics.MixpanelAnalytics;
import kotlin.jvm.internal.Intrinsics;
import obdabex.viewmodel.VehicleSearchViewModel;

public final class VehicleConfirmClickListener implements View.OnClickListener {
    /**
     * Held for the listener's lifetime; every click reads this fragment's view model, activity,
     * context and requestTime.
     */
    public final VehicleConfirmationFragment fragment;

    public VehicleConfirmClickListener(VehicleConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            VehicleConfirmationFragment fragment = this.fragment;
            int initialValue = VehicleConfirmationFragment.initialValue;
            // Fails fast on a null fragment, before any side effect runs.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            VehicleSearchViewModel value = fragment.getViewModel();
            // Dereferences the view model, so a null result throws here rather than inside
            // refreshDriverInfo.
            value.getClass();
            value.refreshDriverInfo();
            // The current activity is finished before the new one is started; both steps reach the
            // activity through requireActivity, which throws if the fragment is detached.
            fragment.requireActivity().finish();
            fragment.startActivity(new Intent(fragment.requireActivity(), MainActivity.class).addFlags(335577088));
            JSONObject object = new JSONObject();
            // If a put throws, navigation has already happened and no event is sent; the catch
            // below rethrows the error.
            object.put("request_time", fragment.requestTime);
            object.put("success", true);
            Context requireActivity = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireContext()");
            MixpanelAnalytics.EventTracker.trackObdaBex(requireActivity, object);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates without being
        // wrapped; the RuntimeException return type only lets callers write throw, because this
        // method never returns normally.
        throw (T) thrown;
    }
}
