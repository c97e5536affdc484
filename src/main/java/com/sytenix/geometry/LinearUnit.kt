/*
 * Wraps a native CoreLinearUnit so callers can build a unit from a LinearUnitId or an AreaUnit,
 * convert lengths between units or to and from meters, and read back its id. Every method hands
 * the stored core object, plus the other unit's core object for two-unit conversions, directly to
 * the core, so the results come from there. The internal Factory lets other wrappers turn a core
 * object into a LinearUnit through the internal constructor.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreLinearUnit
import com.sytenix.internal.jni.CoreLinearUnitId
import com.sytenix.internal.wrapping.WrappingFactory

public class LinearUnit internal constructor(internal val coreLinearUnit: CoreLinearUnit) :
    MeasurementUnit(coreLinearUnit) {

    /**
     * Four ready-made units are built once, when the companion is initialized. Other ids need the
     * LinearUnitId constructor.
     */
    public companion object {
        public val meters : LinearUnit = LinearUnit(LinearUnitId.Meters)
        public val kilometers: LinearUnit = LinearUnit(LinearUnitId.Kilometers)
        public val feet: LinearUnit = LinearUnit(LinearUnitId.Feet)
        public val miles: LinearUnit = LinearUnit(LinearUnitId.Miles)
    }

    /**
     * Builds the core unit from the area unit's core object. The core decides which length unit
     * results.
     */
    public constructor(
        areaUnit: AreaUnit
    ) : this(
        CoreLinearUnit(
            areaUnit.coreAreaUnit
        )
    )

    public constructor(
        unitId: LinearUnitId
    ) : this(
        CoreLinearUnit(
            unitId.coreLinearUnitId
        )
    )

    public fun convertFrom(
        fromUnit: LinearUnit,
        value: Double
    ): Double {
        return coreLinearUnit.convertFrom(fromUnit.coreLinearUnit, value)
    }

    public fun convertTo(
        toUnit: LinearUnit,
        value: Double
    ): Double {
        return coreLinearUnit.convertTo(toUnit.coreLinearUnit, value)
    }

    public fun fromMeters(value: Double): Double {
        return coreLinearUnit.fromMeters(value)
    }

    public fun getLinearUnitId(): LinearUnitId {
        // Maps the core id back to a LinearUnitId object. An id with no mapping throws
        // IllegalArgumentException.
        return LinearUnitId.Factory.convertToPublic(coreLinearUnit.linearUnitId)
    }

    public fun toMeters(value: Double): Double {
        return coreLinearUnit.toMeters(value)
    }

    internal object Factory : WrappingFactory<CoreLinearUnit, LinearUnit>(::LinearUnit)
}
