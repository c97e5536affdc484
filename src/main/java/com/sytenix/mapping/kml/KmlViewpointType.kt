package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLViewpointType

/**
 * Whether a KML viewpoint is a Camera type or a LookAt type.
 */
public sealed class KmlViewpointType(
    internal val coreKmlViewpointType: CoreKMLViewpointType
) {
    /**
     * The KML viewpoint is a camera.
     */
    public object Camera : KmlViewpointType(CoreKMLViewpointType.CAMERA)

    /**
     * The KML viewpoint is a look at.
     */
    public object LookAt : KmlViewpointType(CoreKMLViewpointType.LOOKAT)

    internal object Factory {
        /**
         * There is no public Unknown object, so an unknown core type can never be wrapped.
         */
        fun convertToPublic(coreKmlViewpointType: CoreKMLViewpointType): KmlViewpointType {
            return when (coreKmlViewpointType) {
                CoreKMLViewpointType.CAMERA -> Camera
                CoreKMLViewpointType.LOOKAT -> LookAt
                // UNKNOWN is named explicitly but fails the same way as any other unmapped value,
                // with IllegalArgumentException.
                CoreKMLViewpointType.UNKNOWN -> {
                    throw IllegalArgumentException("Could not convert internal KmlViewpointType value to public type.")
                }

                else -> throw IllegalArgumentException("Could not convert internal CoreKMLViewpointType enum value to public type.")
            }
        }
    }
}
