/*
 * Mirrors the native add-rasters type tag as a sealed set of public singletons, each holding its
 * native value. Factory maps native values back to them, and AddRastersParameters.objectType reads
 * its tag this way.
 */
package com.sytenix.raster

import com.sytenix.internal.jni.CoreAddRastersParametersType

public sealed class AddRastersParametersType(
    @get:JvmSynthetic
    internal val coreAddRastersParametersType: CoreAddRastersParametersType
) {
    public object AddRastersParameters :
        AddRastersParametersType(CoreAddRastersParametersType.ADDRASTERSPARAMETERS)

    public object FrameCameraAddRastersParameters :
        AddRastersParametersType(CoreAddRastersParametersType.FRAMECAMERAADDRASTERSPARAMETERS)

    internal object Factory {
        @Suppress("CyclomaticComplexMethod")
        @JvmSynthetic
        fun convertToPublic(coreAddRastersParametersType: CoreAddRastersParametersType): AddRastersParametersType {

            // Example: FRAMECAMERAADDRASTERSPARAMETERS yields the FrameCameraAddRastersParameters
            // singleton, so callers can compare by identity.
            return when (coreAddRastersParametersType) {
                CoreAddRastersParametersType.ADDRASTERSPARAMETERS -> {
                    AddRastersParameters
                }
                CoreAddRastersParametersType.FRAMECAMERAADDRASTERSPARAMETERS -> {
                    FrameCameraAddRastersParameters
                }
                else -> {
                    // A native value with no public singleton throws here, unlike the parameters
                    // factory, which returns null for tags it does not recognize.
                    throw IllegalArgumentException("Could not convert internal CoreAddRastersParametersType enum value to public type.")
                }
            }
        }
    }
}
