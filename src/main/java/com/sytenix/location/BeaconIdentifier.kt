/*
 * Wraps a CoreBeaconIdentifier, reading major, minor and uuid from it on every access, with the
 * uuid converted through Guid.Factory and asserted non-null.
 */
package com.sytenix.location

import com.sytenix.Guid
import com.sytenix.internal.jni.CoreBeaconIdentifier
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The beacon identifier.
 */
public class BeaconIdentifier internal constructor(
    internal val coreBeaconIdentifier: CoreBeaconIdentifier
) {

    /**
     * The major number.
     */
    public val major: Int
        get() = coreBeaconIdentifier.major

    /**
     * The minor number.
     */
    public val minor: Int
        get() = coreBeaconIdentifier.minor

    /**
     * The uuid.
     */
    public val uuid: Guid
        get() = Guid.Factory.convertToPublic(coreBeaconIdentifier.uuid)!!

    /**
     * Hands the constructor to WrappingFactory so that core identifiers, such as the one
     * BeaconInfo.iBeaconIdentifier reads, can be turned into BeaconIdentifier instances.
     */
    internal object Factory : WrappingFactory<CoreBeaconIdentifier, BeaconIdentifier>(
        ::BeaconIdentifier
    )
}
