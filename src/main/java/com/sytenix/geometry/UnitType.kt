/*
 * Internal sealed mirror of the core unit types, with one object per type.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreUnitType

/**
 * The kind of a [MeasurementUnit].
 */
internal sealed class UnitType(internal val coreUnitType: CoreUnitType) {
    /**
     * Inside UnitType, these names mean the nested objects, not the geometry unit classes.
     */
    object AngularUnit : UnitType(CoreUnitType.ANGULARUNIT)
    object AreaUnit : UnitType(CoreUnitType.AREAUNIT)
    object LinearUnit : UnitType(CoreUnitType.LINEARUNIT)

    internal object Factory {
        /**
         * With no else branch this when must cover every CoreUnitType value, so a new core value
         * breaks the build until a case is added.
         */
        fun convertToPublic(coreUnitType: CoreUnitType): UnitType = when (coreUnitType) {
            CoreUnitType.ANGULARUNIT -> AngularUnit
            CoreUnitType.AREAUNIT -> AreaUnit
            CoreUnitType.LINEARUNIT -> LinearUnit
        }
    }
}
