package com.sytenix.realtime

import com.sytenix.internal.jni.CoreDynamicEntityInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A dynamic entity change.
 */
public class DynamicEntityInfo(internal val coreDynamicEntityInfo: CoreDynamicEntityInfo) {

    /**
     * A cache of the dynamic entity.
     */
    private var _dynamicEntity: DynamicEntity? = null

    /**
     * The dynamic entity changed by this event.
     */
    public val dynamicEntity: DynamicEntity
        get() = _dynamicEntity ?: DynamicEntity.Factory
            .convertToPublic(coreDynamicEntityInfo.dynamicEntity)!!.also { _dynamicEntity = it }

    /**
     * The dynamicEntity getter converts once, caches the result and reuses it on later reads. It
     * throws NullPointerException if the conversion returns null.
     */
    public object Factory : WrappingFactory<CoreDynamicEntityInfo, DynamicEntityInfo>(
        ::DynamicEntityInfo
    )
}
