/*
 * Maps the core notification info type to a public sealed value. The private constructor lets only
 * the objects nested here extend it.
 */
package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreGeotriggerNotificationInfoType

/**
 * The type of a geotrigger notification info.
 */
public sealed class GeotriggerNotificationInfoType private constructor(internal val coreGeotriggerNotificationInfoType: CoreGeotriggerNotificationInfoType) {
    /**
     * Shares its name with the FenceGeotriggerNotificationInfo class, and inside this type the
     * name means this object.
     */
    public object FenceGeotriggerNotificationInfo : GeotriggerNotificationInfoType(CoreGeotriggerNotificationInfoType.FENCEGEOTRIGGERNOTIFICATIONINFO)

    internal object Factory {
        /**
         * Any core type other than FENCEGEOTRIGGERNOTIFICATIONINFO throws
         * IllegalArgumentException.
         */
        fun convertToPublic(coreGeotriggerNotificationInfoType: CoreGeotriggerNotificationInfoType): GeotriggerNotificationInfoType = when (coreGeotriggerNotificationInfoType) {
            CoreGeotriggerNotificationInfoType.FENCEGEOTRIGGERNOTIFICATIONINFO -> FenceGeotriggerNotificationInfo
            else -> throw IllegalArgumentException("Could not convert internal CoreGeotriggerNotificationInfoType enum value to public type.")
        }
    }
}
