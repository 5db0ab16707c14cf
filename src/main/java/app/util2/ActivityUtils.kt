/*
 * Answers small device and screen questions for the screens: whether an active network is usable,
 * tablet or landscape layout, the theme's primary colour and Google Play services availability,
 * plus a text-colour helper. Each call reads the system, resources or theme afresh, so nothing is
 * kept between calls. isTwoPane combines the tablet and landscape checks.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.lorvarix.driverapp.R

/**
 * Device and screen facts the screens ask for.
 */
object ActivityUtils {
    /** Online when an active network uses one of the transports the app's requests can use. */
    fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities reported for it, counts as offline.
        val capabilities = connectivityManager.activeNetwork
            ?.let { connectivityManager.getNetworkCapabilities(it) } ?: return false
        // Any one of these five transports is enough to return true; no other capability of the
        // network is looked at.
        return listOf(
            NetworkCapabilities.TRANSPORT_WIFI,
            NetworkCapabilities.TRANSPORT_CELLULAR,
            NetworkCapabilities.TRANSPORT_ETHERNET,
            NetworkCapabilities.TRANSPORT_BLUETOOTH,
            NetworkCapabilities.TRANSPORT_VPN,
        ).any { capabilities.hasTransport(it) }
    }

    fun isTablet(context: Context): Boolean = context.resources.getBoolean(R.bool.isTablet)

    fun isLandscape(activity: Activity): Boolean =
        activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** The theme's primary colour. */
    fun getThemeColor(activity: Activity): Int {
        val value = TypedValue()
        // With resolveRefs true, references are followed to the end, so data holds the final
        // colour value rather than a reference.
        activity.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
        return value.data
    }

    fun setTextColorRes(textView: TextView, colorRes: Int) = textView.setTextColorRes(colorRes)

    fun isGooglePlayServicesAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}

/**
 * The resource id is turned into a colour through the TextView's own context before it is set.
 */
fun TextView.setTextColorRes(colorRes: Int) = setTextColor(ContextCompat.getColor(context, colorRes))

/** Job list and job details side by side: on tablets in landscape. */
fun isTwoPane(activity: Activity): Boolean =
    ActivityUtils.isTablet(activity) && ActivityUtils.isLandscape(activity)
