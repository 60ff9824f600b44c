/*
 * Holds the telephony and connectivity system services, each looked up from the given context only
 * on first use.
 */
package app.share

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

class NetworkServices(context: Context) {
    private val telephonyManager: TelephonyManager by lazy { context.getSystemService("phone") as TelephonyManager }
    private val connectivityManager: ConnectivityManager? by lazy { context.getSystemService(ConnectivityManager::class.java) }
}
