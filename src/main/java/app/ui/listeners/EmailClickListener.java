/*
 * Click handler that, for settings, starts a support email to a fixed address. For the check
 * summary it joins the primary, secondary and tertiary email inputs into one ';'-separated string
 * and passes that string to the fragment's EmailHelper. The secondary and tertiary inputs are
 * appended only when non-empty. The primary is always taken, so an empty primary leaves a leading
 * ';' that is trimmed before sending.
 */
package app.ui.listeners;

import android.view.View;

import app.analytics.Logger;
import app.databinding.FragmentVehicleCheckSummaryBinding;
import app.driver.LifecycleLoggingFragment;

import com.lorvarix.driverapp.home.ui.SettingsFragment;
import com.lorvarix.driverapp.galbelor.ui.GalbeLorSummaryFragment;

import email.EmailHelper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * Type 0 expects a SettingsFragment and any other value a GalbeLorSummaryFragment. A mismatch
 * throws ClassCastException.
 */
public final class EmailClickListener implements View.OnClickListener {
    public final int type;
    public final LifecycleLoggingFragment target;

    public EmailClickListener(LifecycleLoggingFragment target,int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type){
            case 0:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                int defaultState = SettingsFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                settingsFragment.sendFeedbackEmail("support@mail.example");
                break;
            default:
                GalbeLorSummaryFragment galbeLorSummaryFragment = (GalbeLorSummaryFragment) this.target;
                int unset = GalbeLorSummaryFragment.UNSET;
                Intrinsics.checkNotNullParameter(galbeLorSummaryFragment, "this$0");
                EmailHelper emailHelper = galbeLorSummaryFragment.emailHelper;
                FragmentVehicleCheckSummaryBinding fragmentVehicleCheckSummaryBinding = galbeLorSummaryFragment.binding;
                Intrinsics.checkNotNull(fragmentVehicleCheckSummaryBinding);
                // Starts from the primary text even when it is empty; String.valueOf turns the
                // field's text into a String.
                String emails = String.valueOf(fragmentVehicleCheckSummaryBinding.primaryEmailInput.getText());
                FragmentVehicleCheckSummaryBinding fragmentVehicleCheckSummaryBinding2 = galbeLorSummaryFragment.binding;
                Intrinsics.checkNotNull(fragmentVehicleCheckSummaryBinding2);
                // Appends the secondary only when it is non-empty, so a blank field adds no extra
                // ';'.
                if ((String.valueOf(fragmentVehicleCheckSummaryBinding2.secondaryEmailInput.getText()).length() > 0 ? 1 : 0) != 0) {
                    FragmentVehicleCheckSummaryBinding fragmentVehicleCheckSummaryBinding3 = galbeLorSummaryFragment.binding;
                    Intrinsics.checkNotNull(fragmentVehicleCheckSummaryBinding3);
                    // Example: primary "a@x" and secondary "b@x" give "a@x;b@x".
                    emails = emails + ";" + fragmentVehicleCheckSummaryBinding3.secondaryEmailInput.getText();
                }
                FragmentVehicleCheckSummaryBinding fragmentVehicleCheckSummaryBinding4 = galbeLorSummaryFragment.binding;
                Intrinsics.checkNotNull(fragmentVehicleCheckSummaryBinding4);
                // Same rule for the tertiary: primary "a@x", an empty secondary and tertiary "c@x"
                // give "a@x;c@x".
                if ((String.valueOf(fragmentVehicleCheckSummaryBinding4.tertiaryEmailInput.getText()).length() > 0 ? 1 : 0) != 0) {
                    FragmentVehicleCheckSummaryBinding fragmentVehicleCheckSummaryBinding5 = galbeLorSummaryFragment.binding;
                    Intrinsics.checkNotNull(fragmentVehicleCheckSummaryBinding5);
                    emails = emails + ";" + fragmentVehicleCheckSummaryBinding5.tertiaryEmailInput.getText();
                }
                // Logs the joined string before any leading ';' is removed.
                Logger.LogPrinter.debug("Driver App", "joined emails are '" + emails + "'.");
                // drop the leading separator left when the first address is empty
                if ((emails.length() > 0 ? 1 : 0) != 0 && StringsKt.startsWith(emails, ";", false)) {
                    emails = emails.substring(1);
                    Intrinsics.checkNotNullExpressionValue(emails, "this as java.lang.String).substring(startIndex)");
                }
                // With all three inputs empty, emails is "" and send still runs with it.
                emailHelper.send(0, emails);

        }


    }
}
