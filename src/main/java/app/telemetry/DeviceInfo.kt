/*
 * Reports facts about the running device and app: lazily cached display metrics and package info,
 * and the current connection type. getConnectionType picks a path by API level, reading the
 * NetworkCapabilities of the active network on Android Q and later and the deprecated NetworkInfo
 * before that. Both paths reduce to a ConnectionType, and the older path refines cellular links
 * into a generation through mapDataNetworkType.
 */
package app.telemetry

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.telemetry.model.ConnectionType
import timber.log.Timber

class DeviceInfo(private val context: Context) {

    val displayMetrics by lazy { context.resources.displayMetrics }

    /**
     * Resolved once, on first access; if the package manager cannot find this app's own package,
     * the failure is logged and the property stays null for the life of this object.
     */
    val packageInfo: PackageInfo? by lazy {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                context.packageManager.getPackageInfo(context.packageName, 0)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.d(e, "Problems during package info search")
            null
        }
    }

    fun getConnectionType(): ConnectionType {

        // A missing connectivity service is treated as having no connection rather than throwing.
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java)
                ?: return ConnectionType.OFFLINE

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val capabilities = connectivityManager.getNetworkCapabilities(
                    connectivityManager.activeNetwork
            ) ?: return ConnectionType.OFFLINE

            mapCapabilities(capabilities)
        } else {

            @Suppress("DEPRECATION")
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            mapNetworkInfo(activeNetworkInfo)
        }
    }

    fun mapCapabilities(capabilities: NetworkCapabilities): ConnectionType {
        // Branch order decides ties: a network lacking the internet capability is OFFLINE even
        // over Wi-Fi, and one with both Wi-Fi and cellular transports reports WIFI.
        return when {
            // not connected
            !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> ConnectionType.OFFLINE

            // wifi or ethernet
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectionType.WIFI

            // any cellular connection
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.MOBILE
            else -> ConnectionType.UNKNOWN
        }
    }

    /**
     * A null or disconnected NetworkInfo gives OFFLINE; only TYPE_WIFI maps to WIFI here, so any
     * other connected type, ethernet included, is classed by the telephony data network type, or
     * UNKNOWN when there is no TelephonyManager.
     */
    @SuppressLint("MissingPermission")
    fun mapNetworkInfo(networkInfo: NetworkInfo?) = if (networkInfo != null && networkInfo.isConnected) {
        if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
            ConnectionType.WIFI
        } else {
            val telephonyManager = ContextCompat.getSystemService(context, TelephonyManager::class.java)

            @Suppress("DEPRECATION")
            if (telephonyManager != null)
                mapDataNetworkType(telephonyManager.dataNetworkType)
            else
                ConnectionType.UNKNOWN
        }
    } else ConnectionType.OFFLINE

    /**
     * Groups telephony network type codes into generations; for example NETWORK_TYPE_HSPAP lands
     * in FOURG with LTE, and any code not listed, such as NETWORK_TYPE_UNKNOWN, gives UNKNOWN.
     */
    fun mapDataNetworkType(dataNetworkType: Int) = when (dataNetworkType) {
        TelephonyManager.NETWORK_TYPE_GPRS -> ConnectionType.GPRS
        TelephonyManager.NETWORK_TYPE_EDGE -> ConnectionType.EDGE
        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
        TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B,
        -> ConnectionType.THREEG
        TelephonyManager.NETWORK_TYPE_HSDPA,
        TelephonyManager.NETWORK_TYPE_HSUPA,
        TelephonyManager.NETWORK_TYPE_HSPA,
        -> ConnectionType.THREEGPLUS
        TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_HSPAP -> ConnectionType.FOURG

        TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN,
        -> ConnectionType.TWOG

        TelephonyManager.NETWORK_TYPE_NR -> ConnectionType.FIVEG

        else -> ConnectionType.UNKNOWN
    }
}
