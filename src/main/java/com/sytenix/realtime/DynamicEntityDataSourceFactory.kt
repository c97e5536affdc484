/*
 * Maps a native dynamic entity data source to its public wrapper by dispatching on its reported
 * object type, handing stream service sources to that class's own factory.
 */
package com.sytenix.realtime

import com.sytenix.internal.jni.CoreArcGISStreamService
import com.sytenix.internal.jni.CoreDynamicEntityDataSource
import com.sytenix.internal.jni.CoreDynamicEntityDataSourceType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Factory to create the concrete subclass of the [DynamicEntityDataSource]
 */
public open class DynamicEntityDataSourceFactory :
    ArcGISFactory<CoreDynamicEntityDataSource, DynamicEntityDataSource>() {

    override fun convertToPublic(coreObject: CoreDynamicEntityDataSource?): DynamicEntityDataSource? {
        // A null native object yields null.
        if (coreObject == null) return null
        return when (coreObject.objectType) {
            // The cast relies on the type tag matching the native class; every other type falls to
            // null.
            CoreDynamicEntityDataSourceType.ARCGISSTREAMSERVICE -> ArcGISStreamService.Factory.convertToPublic(
                coreObject as CoreArcGISStreamService)!!
            else -> null
        }
    }
}
