/*
 * Holds a core location line of sight, kept under its own type and also passed up to LineOfSight.
 */
package com.sytenix.analysis

import com.sytenix.internal.jni.CoreLocationLineOfSight
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A line of sight between two locations.
 */
public class LocationLineOfSight internal constructor(internal val coreLocationLineOfSight: CoreLocationLineOfSight) : LineOfSight(coreLocationLineOfSight) {

    /**
     * Builds wrappers through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreLocationLineOfSight, LocationLineOfSight>(::LocationLineOfSight)
}
