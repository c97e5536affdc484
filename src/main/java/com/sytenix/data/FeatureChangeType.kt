package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureChangeType

/**
 * Feature change type to report the reason that geometry or attributes of a feature are
 * changed after an edit.
 */
public sealed class FeatureChangeType(internal val coreFeatureChangeType: CoreFeatureChangeType) {
    /**
     * Only the geometry is changed
     */
    public object Geometry : FeatureChangeType(CoreFeatureChangeType.GEOMETRY)

    /**
     * Only the attributes are changed
     */
    public object Attributes : FeatureChangeType(CoreFeatureChangeType.ATTRIBUTES)

    /**
     * Both the geometry and the attributes are changed
     */
    public object AttributesAndGeometry :
        FeatureChangeType(CoreFeatureChangeType.ATTRIBUTESANDGEOMETRY)

    internal object Factory {
        /**
         * Each core value maps to a singleton object, so callers can compare results by identity.
         */
        fun convertToPublic(coreFeatureChangeType: CoreFeatureChangeType): FeatureChangeType {
            return when (coreFeatureChangeType) {
                CoreFeatureChangeType.GEOMETRY -> Geometry
                CoreFeatureChangeType.ATTRIBUTES -> Attributes
                CoreFeatureChangeType.ATTRIBUTESANDGEOMETRY -> AttributesAndGeometry
                else -> throw IllegalArgumentException(
                    "Could not convert internal CoreFeatureChangeType enum value to public type."
                )
            }
        }
    }
}
