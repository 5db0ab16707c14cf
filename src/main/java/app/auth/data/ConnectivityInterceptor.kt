/*
 * Lets a request through only when the active network has a usable transport. It checks Wi-Fi,
 * cellular, Ethernet, Bluetooth and VPN, and otherwise throws NetworkConnectionException instead
 * of calling the rest of the chain.
 */
package app.auth.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.lorvarix.authentication.exceptions.NetworkConnectionException
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(private val context: Context) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        as ConnectivityManager
    val network = connectivityManager.activeNetwork
    // With no default network, activeNetwork is null, so capabilities stays null and result is
    // false.
    val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
    val result = capabilities != null &&
        (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
    return if (result) {
      chain.proceed(request)
    } else {
      // Throwing here means the request is never sent.
      throw NetworkConnectionException(0)
    }
  }
}
