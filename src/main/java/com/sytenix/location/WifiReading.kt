package com.sytenix.location

import com.sytenix.internal.jni.CoreWifiReading
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the reading observed for a Wi-fi access point.
 */
public class WifiReading(
    internal val coreWifiReading: CoreWifiReading
) {

    /**
     * Creates a new WifiReading at the given [bssid] and [rssi].
     */
    public constructor(
        bssid: Long,
        rssi: Int
    ) : this(CoreWifiReading(bssid, rssi))

    /**
     * The bssid associated with the reading.
     */
    internal val bssid: Long get() = coreWifiReading.bssid

    /**
     * The received signal strength indicator associated with the reading.
     */
    internal val rssi: Int get() = coreWifiReading.rssi

    /**
     * Builds a WifiReading around an existing CoreWifiReading through the primary constructor,
     * without creating a new core object.
     */
    public object Factory : WrappingFactory<CoreWifiReading, WifiReading>(::WifiReading)
}
