/*
 * Turns a generic core unit into the matching public wrapper: it reads objectType, casts to the
 * specific core class and delegates to that unit type's own Factory.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreAngularUnit
import com.sytenix.internal.jni.CoreAreaUnit
import com.sytenix.internal.jni.CoreLinearUnit
import com.sytenix.internal.jni.CoreUnit
import com.sytenix.internal.jni.CoreUnitType
import com.sytenix.internal.wrapping.ArcGISFactory

public open class MeasurementUnitFactory :
    ArcGISFactory<CoreUnit, MeasurementUnit>() {

    override fun convertToPublic(coreObject: CoreUnit?): MeasurementUnit? {
        var unit: MeasurementUnit? = null
        if (coreObject != null) {
            // Any other type, like a null input, leaves unit null, so MeasurementUnit.fromWkid
            // fails at its !! while fromWkidOrNull returns null.
            when (coreObject.objectType) {
                CoreUnitType.ANGULARUNIT -> {
                    // The !! requires the specific factory to return non-null for a non-null core
                    // object.
                    unit = AngularUnit.Factory.convertToPublic(coreObject as CoreAngularUnit)!!
                }
                CoreUnitType.AREAUNIT -> {
                    unit = AreaUnit.Factory.convertToPublic(coreObject as CoreAreaUnit)!!
                }
                CoreUnitType.LINEARUNIT -> {
                    unit = LinearUnit.Factory.convertToPublic(coreObject as CoreLinearUnit)!!
                }
                else -> { }
            }
        }
        return unit
    }
}
