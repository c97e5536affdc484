package com.sytenix.location

import com.sytenix.geometry.Point
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreBeaconInfo
import com.sytenix.internal.wrapping.WrappingFactory

import java.time.Instant

/**
 * Beacon data associated with the device location.
 */
public class BeaconInfo internal constructor(internal val coreBeaconInfo: CoreBeaconInfo) {

    /**
     * The battery level of the beacon, stored as an int8. This property is available when scanning
     * using the Eddystone TLM frame.
     */
    public val batteryLevel: Byte
        get() = coreBeaconInfo.batteryLevel

    /**
     * Filled on the first read of iBeaconIdentifier. Later reads return the same wrapper instead
     * of converting again.
     */
    private var _iBeaconIdentifier: BeaconIdentifier? = null

    /**
     * The [BeaconIdentifier] for the beacon. This property is available when scanning
     * using the iBeacon frame.
     */
    public val iBeaconIdentifier: BeaconIdentifier
        get() = _iBeaconIdentifier ?: BeaconIdentifier.Factory.convertToPublic(coreBeaconInfo.iBeaconIdentifier)!!
            .also { _iBeaconIdentifier = it }

    /**
     * The last received RSSI of the beacon, in dBm.
     */
    public val lastRssi: Byte
        get() = coreBeaconInfo.lastRSSI

    /**
     * Filled on the first read. Later reads return the stored Instant without consulting
     * coreBeaconInfo.lastSeen again.
     */
    private var _lastSeen: Instant? = null

    /**
     * The time the beacon was last seen.
     */
    public val lastSeen: Instant
        get() = _lastSeen ?: coreBeaconInfo.lastSeen.instant.also { _lastSeen = it }

    /**
     * A null result is never cached. If the core position converts to null, every read of position
     * repeats the conversion.
     */
    private var _position: Point? = null

    /**
     * The location of the beacon.
     */
    public val position: Point?
        get() = _position ?: Point.Factory.convertToPublic(coreBeaconInfo.position).also { _position = it }

    /**
     * The transmitted power level of the beacon, stored as an int8. This property is available when
     * scanning using the Eddystone TLM frame.
     */
    public val txPower: Byte
        get() = coreBeaconInfo.txPower

    /**
     * The unique identifier of the beacon. For a beacon using the Eddystone UID frame, this would
     * be the namespace and instance combined: „<namespace>-<instance>‟. For the iBeacon frame,
     * this would be the UUID, major and minor combined: „<uuid>-<major>-<minor>‟.
     */
    public val uniqueBeaconId: String
        get() = coreBeaconInfo.uniqueBeaconId

    internal object Factory : WrappingFactory<CoreBeaconInfo, BeaconInfo>(
        ::BeaconInfo
    )
}
