package com.sytenix.realtime

import com.sytenix.internal.jni.CoreDynamicEntityObservation
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.GeoElementImpl

/**
 * A queried entity or an entity identified by the data source, that is an observation of a
 * [DynamicEntity].
 * A [DynamicEntityObservation] also implements the [GeoElement] interface.
 */
public class DynamicEntityObservation(
    internal val coreDynamicEntityObservation: CoreDynamicEntityObservation
) : GeoElement by GeoElementImpl(
    coreDynamicEntityObservation
) {
    /**
     * The dynamic entity to which this observation belongs to.
     */
    public val dynamicEntity: DynamicEntity?
        get() = DynamicEntity.Factory.convertToPublic(coreDynamicEntityObservation.dynamicEntity)

    /**
     * The ID of this observation.
     */
    public val id: Long
        get() = coreDynamicEntityObservation.observationId

    /**
     * Unlike the event wrappers, dynamicEntity is converted again on every read without caching,
     * and it may be null.
     */
    public object Factory : WrappingFactory<CoreDynamicEntityObservation, DynamicEntityObservation>(
        ::DynamicEntityObservation
    )
}
