package com.sytenix.realtime

import com.sytenix.internal.jni.CoreDynamicEntityDataSourceType

/**
 * Specifies the type of dynamic entity data source.
 */
public sealed class DynamicEntityDataSourceType(internal val coreDynamicEntityDataSourceType: CoreDynamicEntityDataSourceType) {

    /**
     * An ArcGIS stream service from which dynamic entity events are consumed.
     */
    public object ArcGISStreamService : DynamicEntityDataSourceType(CoreDynamicEntityDataSourceType.ARCGISSTREAMSERVICE)

    /**
     * A custom provider of dynamic entity events.
     */
    public object DynamicEntityDataSource :
        DynamicEntityDataSourceType(CoreDynamicEntityDataSourceType.DYNAMICENTITYDATASOURCE)

    public object Factory {

        public fun convertToPublic(coreDynamicEntityDataSourceType: CoreDynamicEntityDataSourceType): DynamicEntityDataSourceType {
            // Each known core value maps to its singleton object. Any other core value throws
            // IllegalArgumentException instead of returning a default type.
            return when (coreDynamicEntityDataSourceType) {
                CoreDynamicEntityDataSourceType.ARCGISSTREAMSERVICE -> ArcGISStreamService
                CoreDynamicEntityDataSourceType.DYNAMICENTITYDATASOURCE -> DynamicEntityDataSource
                else -> throw IllegalArgumentException("Could not convert internal CoreDynamicEntityDataSourceType enum value to public type.")
            }
        }
    }
}
