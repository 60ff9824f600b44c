/*
 * Reports whether the device is online and which kind of network it uses, through one shared
 * instance. Callers get the instance with get or from, which store the application context.
 * refreshConnectivity then fetches the system services from that context, and isConnectedNow and
 * getNetworkType read the active network from the stored ConnectivityManager.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import android.util.Log
import androidx.lifecycle.MutableLiveData

class NetworkStatus internal constructor() {

    private var connectivityManager: ConnectivityManager? = null
    private var wifiManager: WifiManager? = null

    /**
     * Written by refreshConnectivity and returned from it; the other checks read the active
     * network again instead of using this field.
     */
    private var connected: Boolean = false
    private val connectivityLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun getNetworkType(): String {
        if (connectivityManager == null) {
            refreshConnectivity()
        }
        val networkInfo = connectivityManager?.activeNetworkInfo
        return networkInfo?.getNetworkName() ?: "None"
    }

    fun isConnected(): Boolean {
        return isConnectedNow()
    }

    /**
     * Does not refresh, so this returns false until refreshConnectivity or getNetworkType has
     * stored a ConnectivityManager.
     */
    fun isConnectedNow(): Boolean {
        val networkInfo = connectivityManager?.activeNetworkInfo
        return networkInfo != null && networkInfo.isNetworkUsable()
    }

    fun refreshConnectivity(): Boolean {
        return try {

            // If no context was stored, the null result fails the cast and the catch returns true,
            // leaving connected and both managers unchanged.
            connectivityManager =
                appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            wifiManager =
                appContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager

            val networkInfo = connectivityManager?.activeNetworkInfo
            connected = networkInfo != null && networkInfo.isConnected
            connected
        } catch (npe: Exception) {

            println("CheckConnectivity Exception: " + npe.message)
            Log.v("connectivity", npe.toString())
            true
        }

    }

    /**
     * Wi-Fi reports its subtype name and other networks report their type name; getNetworkType
     * gives "None" when no network is active.
     */
    private fun NetworkInfo.getNetworkName(): String = if (this.type == ConnectivityManager.TYPE_WIFI)
        subtypeName
    else
        typeName


    /**
     * True unless the subtype is 1xRTT or EDGE. isNetworkUsable accepts a connected network when
     * this holds or when its type is TYPE_MOBILE.
     */
    private fun NetworkInfo.isMetered(): Boolean = subtype != TelephonyManager.NETWORK_TYPE_1xRTT &&
            subtype != TelephonyManager.NETWORK_TYPE_EDGE

    private fun NetworkInfo.isWifi(): Boolean = type == ConnectivityManager.TYPE_MOBILE

    private fun NetworkInfo.isNetworkUsable(): Boolean {
        return isConnected && (isWifi() || isMetered())
    }

    companion object {
        //static instance of this class
        @get:JvmStatic
        val instance: NetworkStatus = NetworkStatus()

        private var appContext: Context? = null
        fun init(context: Context?) {
            setContext(context)
        }

        private fun setContext(context: Context?) {
            appContext = context
        }

        @JvmStatic
        fun from(context: Context): NetworkStatus = get(context)

        /**
         * Get the NetworkStatus instance.
         * This method will first initialize the Application Context.
         *
         * @param ctx
         * Any [Context]. This method will automatically extract the Application Context.
         * @return
         * The Singleton instance of [NetworkStatus].
         */
        @JvmStatic
        operator fun get(ctx: Context): NetworkStatus {
            // The application context is stored instead of ctx, so an Activity passed in is not
            // held by the shared instance.
            init(ctx.applicationContext)
            return instance
        }
    }
}
