/*
 * Converts a native notification info into its public subclass by checking the native object type.
 * Only fence notifications are mapped, and they are handed to the fence notification factory.
 */
package com.sytenix.geotriggers

import com.sytenix.internal.jni.CoreFenceGeotriggerNotificationInfo
import com.sytenix.internal.jni.CoreGeotriggerNotificationInfo
import com.sytenix.internal.jni.CoreGeotriggerNotificationInfoType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Creates the corresponding [GeotriggerNotificationInfo] from
 * a [CoreGeotriggerNotificationInfo].
 */
internal open class GeotriggerNotificationInfoFactory : ArcGISFactory<CoreGeotriggerNotificationInfo, GeotriggerNotificationInfo>() {

    override fun convertToPublic(coreObject: CoreGeotriggerNotificationInfo?): GeotriggerNotificationInfo? {
        // A null input and any object type other than FENCEGEOTRIGGERNOTIFICATIONINFO both return
        // null. The fence branch casts on the assumption that the type tag matches the native
        // class.
        if (coreObject == null) return null
        return when (coreObject.objectType) {
            CoreGeotriggerNotificationInfoType.FENCEGEOTRIGGERNOTIFICATIONINFO ->
                FenceGeotriggerNotificationInfo.Factory.convertToPublic(coreObject as CoreFenceGeotriggerNotificationInfo)!!
            else -> null
        }
    }
}
