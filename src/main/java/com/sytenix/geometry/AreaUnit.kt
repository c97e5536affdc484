/*
 * Wraps a core area unit as a MeasurementUnit, adding nothing beyond its core object and Factory.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreAreaUnit
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A unit of area measurement.
 */
public class AreaUnit internal constructor(internal val coreAreaUnit: CoreAreaUnit) :
    MeasurementUnit(coreAreaUnit) {

    internal object Factory : WrappingFactory<CoreAreaUnit, AreaUnit>(::AreaUnit)
}
