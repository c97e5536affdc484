/*
 * Wraps a core angular unit as a MeasurementUnit, and offers a shared degrees unit plus conversion
 * of Float angles to radians, widened to Double before the core call.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreAngularUnit
import com.sytenix.internal.jni.CoreAngularUnitId
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A unit of angle measurement.
 */
public class AngularUnit internal constructor(internal val coreAngularUnit: CoreAngularUnit) :
    MeasurementUnit(coreAngularUnit) {

    public companion object {
        /**
         * Built once and shared by every caller.
         */
        public val degrees: AngularUnit = AngularUnit(CoreAngularUnit(CoreAngularUnitId.DEGREES))
    }

    /** [angularValue], given in this unit, in radians. */
    public fun toRadians(angularValue: Float): Double = coreAngularUnit.toRadians(angularValue.toDouble())

    internal object Factory : WrappingFactory<CoreAngularUnit, AngularUnit>(::AngularUnit)
}
