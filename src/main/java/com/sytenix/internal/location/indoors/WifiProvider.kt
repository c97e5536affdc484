package com.sytenix.internal.location.indoors

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.sytenix.internal.androidextensions.checkPermissions
import com.sytenix.internal.jni.CoreSensorType
import com.sytenix.location.WifiReading
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.Instant
import java.util.Timer
import java.util.concurrent.CancellationException
import kotlin.concurrent.fixedRateTimer

/**
 * This class triggers and receives WiFi scans, collecting the readings.
 *
 * @param context the context used to access the WiFi service and register the receiver.
 */
internal class WifiProvider(private val context: Context) : BroadcastReceiver() {

  companion object {
    /**
     * Period in milliseconds for the scan timer, so a scan is requested twice per second.
     */
    private const val WIFI_SCAN_INTERVAL = 500L
    private const val WIFI_THROTTLING_ACTIVATED_MESSAGE =
      "WiFi throttling is enabled. IndoorsLocationDataSource WiFi positioning is not activated."
  }

  private val wifiManager: WifiManager? by lazy {
    context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
  }

  private var wifiScanTimer: Timer? = null

  private var isReceiverRegistered = false

  /**
   * A class representing WiFi data.
   *
   * @param scanFinishedTimestamp The timestamp when the scan was finished.
   * @param wifiReadings The list of WiFi readings.
   */
  data class WifiData(
    val scanFinishedTimestamp: Instant,
    val wifiReadings: List<WifiReading>
  )

  private val _wifiDataReceived = MutableStateFlow<WifiData?>(null)
  val wifiDataReceived: StateFlow<WifiData?> = _wifiDataReceived.asStateFlow()

  private val _warning = MutableStateFlow<Throwable?>(null)
  val warning: StateFlow<Throwable?> = _warning.asStateFlow()

  /**
   * Starts WiFi scans and registers a broadcast receiver to receive results.
   *
   * @return A [Result] indicating success or failure of the operation.
   */
  fun start(): Result<Unit> {
    return runCatching {
      // runCatching is inline, so these early returns leave start() directly with their own
      // failure rather than going through runCatching.
      val manager = wifiManager
        ?: return Result.failure(IllegalStateException("WiFi service is not available."))

      // A missing permission throws here, and runCatching turns it into the returned failure.
      CoreSensorType.WIFI.checkPermissions(context).getOrThrow()

      if (manager.isWifiEnabled.not()) {
        return Result.failure(IllegalStateException("WiFi is deactivated."))
      }

      // The receiver and timer are only set up when throttling is known to be off, so a throttled
      // device gets a failure and no scans.
      if (checkForWifiThrottlingDisabled(manager)) {
        // start listening for Wi-Fi scan results
        context.registerReceiver(this, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        isReceiverRegistered = true

        // start the Wi-Fi scan timer
        wifiScanTimer = fixedRateTimer("WifiScanTimer", false, 0L, WIFI_SCAN_INTERVAL) {
          // The first scan fires immediately (delay 0). The boolean returned by startScan is not
          // checked.
          manager.startScan()
        }
      } else {
        return Result.failure(IllegalStateException(WIFI_THROTTLING_ACTIVATED_MESSAGE))
      }
    }.onFailure {
      // cancellation is passed on instead of being reported as a failure
      if (it is CancellationException) throw it
    }
  }

  /**
   * Stops the WiFi scanning timer and unregisters the broadcast receiver. Should be called to clean
   * up resources when the provider is no longer needed.
   */
  fun stop() {
    // Unregistering first stops result delivery before the timer is cancelled. purge then clears
    // cancelled tasks from the timer queue.
    if (isReceiverRegistered) {
      context.unregisterReceiver(this)
      isReceiverRegistered = false
    }
    wifiScanTimer?.cancel()
    wifiScanTimer?.purge()
  }

  @SuppressLint("MissingPermission")
  override fun onReceive(context: Context, intent: Intent) {
    val readings = mutableListOf<WifiReading>()
    // When this extra is false, scanResults are not read. An empty reading list is still published
    // below.
    val areResultsUpdated = intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false)
    if (areResultsUpdated) {
      val results = wifiManager?.scanResults
      results.orEmpty().forEach { result ->
        result.BSSID?.let { bssid ->
          val macAddress: Long = BssidLongConverter.bssidToLong(bssid)
          val rssi: Int = result.level
          // A BSSID that does not split into six parts converts to 0, so it is logged and dropped
          // here.
          if (macAddress > 0) {
            readings.add(WifiReading(macAddress, rssi))
          } else {
            Log.e("WifiProvider", "Invalid mac address $macAddress")
          }
        }
      }
    }

    // The warning does not stop publishing, so subscribers still get a WifiData with an empty
    // list.
    if (readings.isEmpty()) {
      _warning.value = Exception("Received invalid or empty WiFi readings.")
    }

    // The timestamp is taken when the broadcast arrives, not from the scan results.
    val timeScanFinished = Instant.now()
    _wifiDataReceived.value = WifiData(timeScanFinished, readings)
  }

  /**
   * This class converts a Basic service set identifier (BSSID), also known as the MAC address of an
   * AP, into a long.
   */
  object BssidLongConverter {
    private val MAC_ADDRESS_BYTE_LENGTH = 6
    private val BITS_PER_BYTE = 8

    /**
     * Converts a BSSID string to a long value.
     *
     * This function takes a BSSID as a string and converts it into a `Long` value by interpreting
     * each byte of the BSSID in hexadecimal format and shifting it to the appropriate position in
     * the `Long`. The resulting `Long` represents the BSSID as a unique identifier.
     *
     * @param bssid The BSSID string in a colon-separated hexadecimal format (e.g.,
     * "00:11:22:33:44:55").
     * @return The `Long` value representing the BSSID.
     */
    fun bssidToLong(bssid: String): Long {
      var result: Long = 0
      val parts = bssid.split(":")
      // Any other part count leaves the result at 0.
      if (parts.size == MAC_ADDRESS_BYTE_LENGTH) {
        for (i in 0 until MAC_ADDRESS_BYTE_LENGTH) {
          // Each byte moves to its position, with the first shifted 40 bits and the last 0. For
          // example "01:00:00:00:00:02" gives 2^40 + 2 = 1099511627778. Six bytes need at most 48
          // bits, so the Long stays non-negative.
          val byteValue = parts[i].toLong(radix = 16) shl ((MAC_ADDRESS_BYTE_LENGTH - 1 - i) * BITS_PER_BYTE)
          result += byteValue
        }
      }
      return result
    }
  }

  /**
   * Checks if WiFi throttling is disabled.
   *
   * @param manager The [WifiManager] instance.
   * @return `true` if WiFi throttling is disabled, `false` otherwise.
   */
  @SuppressLint("MissingPermission")
  private fun checkForWifiThrottlingDisabled(manager: WifiManager): Boolean {
    return when (Build.VERSION.SDK_INT) {
      // Returning false here makes start() fail on API 28.
      Build.VERSION_CODES.P -> {
        // Wi-Fi scan throttling is treated as enabled on Android P (API level 28)
        false
      }
      Build.VERSION_CODES.Q -> {
        // on Android Q (API level 29) the global throttling setting is read
        try {
          Settings.Global.getInt(
            context.contentResolver, "wifi_scan_throttle_enabled"
          ) == 0
        } catch (e: Settings.SettingNotFoundException) {
          // A missing setting counts as throttling enabled.
          false
        }
      }
      else -> {
        // below API level 28 there is no throttling; above API level 29 the WifiManager reports it
        Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || !manager.isScanThrottleEnabled
      }
    }
  }
}
