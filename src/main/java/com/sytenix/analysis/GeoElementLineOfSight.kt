/*
 * Holds a core geoelement line of sight, kept under its own type and also passed up to
 * LineOfSight.
 */
package com.sytenix.analysis

import com.sytenix.internal.jni.CoreGeoElementLineOfSight
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A line of sight between two geoelements.
 */
public class GeoElementLineOfSight internal constructor(internal val coreGeoElementLineOfSight: CoreGeoElementLineOfSight) : LineOfSight(coreGeoElementLineOfSight) {

    /**
     * Builds wrappers through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreGeoElementLineOfSight, GeoElementLineOfSight>(::GeoElementLineOfSight)
}
