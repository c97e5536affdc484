/*
 * Maps the native geometric effect enum onto a sealed class with one singleton object per mapped
 * value. Each object keeps its native value, so a public value can be handed back to the native
 * layer without a lookup.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreGeometricEffectType

/**
 * The geometric effect type enumeration.
 */
public sealed class GeometricEffectType(internal val coreGeometricEffectType: CoreGeometricEffectType) {

    internal object Factory {
        /**
         * Only UNKNOWN and DASHGEOMETRICEFFECT are mapped. Any other native value throws
         * IllegalArgumentException instead of returning null.
         */
        fun convertToPublic(coreGeometricEffectType: CoreGeometricEffectType): GeometricEffectType =
            when (coreGeometricEffectType) {
                CoreGeometricEffectType.UNKNOWN -> Unknown
                CoreGeometricEffectType.DASHGEOMETRICEFFECT -> DashGeometricEffect
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreGeometricEffectType " +
                        "enum value to public type."
                )
            }
    }

    /**
     * The geometric effect type is a dash.
     */
    public object DashGeometricEffect : GeometricEffectType(CoreGeometricEffectType.DASHGEOMETRICEFFECT)

    /**
     * The geometric effect type is not known.
     */
    public object Unknown : GeometricEffectType(CoreGeometricEffectType.UNKNOWN)
}
