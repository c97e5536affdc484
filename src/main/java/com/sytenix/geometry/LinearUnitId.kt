/*
 * Closed set of public linear unit ids, each object bound to one CoreLinearUnitId value, with
 * Factory mapping a core value back to its object. LinearUnit passes coreLinearUnitId to the core
 * when built from an id and calls convertToPublic in getLinearUnitId, so the two directions must
 * stay in step.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreLinearUnitId

public sealed class LinearUnitId(internal val coreLinearUnitId: CoreLinearUnitId) {
    public object Centimeters: LinearUnitId(CoreLinearUnitId.CENTIMETERS)
    public object Feet: LinearUnitId(CoreLinearUnitId.FEET)
    public object Inches: LinearUnitId(CoreLinearUnitId.INCHES)
    public object Kilometers: LinearUnitId(CoreLinearUnitId.KILOMETERS)
    public object Meters: LinearUnitId(CoreLinearUnitId.METERS)
    public object Miles: LinearUnitId(CoreLinearUnitId.MILES)
    public object Millimeters: LinearUnitId(CoreLinearUnitId.MILLIMETERS)
    public object NauticalMiles: LinearUnitId(CoreLinearUnitId.NAUTICALMILES)
    public object Other: LinearUnitId(CoreLinearUnitId.OTHER)
    public object Yards: LinearUnitId(CoreLinearUnitId.YARDS)

    internal object Factory {
        /**
         * Core values with no object here reach the else branch, which throws
         * IllegalArgumentException instead of returning null.
         */
        fun convertToPublic(coreLinearUnitId: CoreLinearUnitId): LinearUnitId {
            // Each branch must match an object's constructor argument above. An object added
            // without a branch makes getLinearUnitId throw for that unit.
            return when (coreLinearUnitId) {
                CoreLinearUnitId.CENTIMETERS -> Centimeters
                CoreLinearUnitId.FEET -> Feet
                CoreLinearUnitId.INCHES -> Inches
                CoreLinearUnitId.KILOMETERS -> Kilometers
                CoreLinearUnitId.METERS -> Meters
                CoreLinearUnitId.MILES -> Miles
                CoreLinearUnitId.MILLIMETERS -> Millimeters
                CoreLinearUnitId.NAUTICALMILES -> NauticalMiles
                CoreLinearUnitId.OTHER -> Other
                CoreLinearUnitId.YARDS -> Yards
                else -> throw IllegalArgumentException("Could not convert internal CoreLinearUnitId enum value to public type.")
            }
        }
    }
}
