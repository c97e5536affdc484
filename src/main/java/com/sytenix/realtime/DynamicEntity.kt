package com.sytenix.realtime

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreDynamicEntity
import com.sytenix.internal.jni.CoreDynamicEntityChangedCallbackListener
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Represents a person, object, or other entity.
 *
 * A [DynamicEntity] has one or more observations and attributes and/or a geometry.
 *
 */
public class DynamicEntity internal constructor(
    internal val coreDynamicEntity: CoreDynamicEntity,
    addToCache: Boolean
) : GeoElement {

    /**
     * Filled lazily from the core. Null means "not fetched yet" or "cleared by the change
     * callback".
     */
    private var _attributes: MutableDictionaryImpl<String, Any?>? = null
    override val attributes: Map<String, Any?>
        get() {
            var attribs = _attributes
            if (attribs == null) {
                val coreAttribs = coreDynamicEntity.attributes
                attribs = coreAttribs.convertToPublic()
                _attributes = attribs
            }
            return attribs
        }

    private var _geometry: Geometry? = null

    /**
     * The geometry of the DynamicEntity.
     */
    public override val geometry: Geometry?
        get() {
            // A null here also means "not cached". An entity with no geometry is therefore
            // converted again on every read.
            var geo: Geometry? = _geometry
            if (geo == null) {
                geo = Geometry.Factory.convertToPublic(coreDynamicEntity.geometry)
                _geometry = geo
            }
            return geo
        }

    /**
     * The huge extra buffer with DROP_OLDEST means tryEmit never suspends or fails, even with slow
     * collectors. There is no replay, so changes emitted before a collector subscribes are lost.
     */
    private val _dynamicEntityChangedEvent =
        MutableSharedFlow<DynamicEntityChangedInfo>(
            extraBufferCapacity = Int.MAX_VALUE,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Emits information describing a change in the entity represented by this object. A change can involve
     * the entity being updated or purged from the data source.
     */
    public val dynamicEntityChangedEvent: Flow<DynamicEntityChangedInfo> =
        _dynamicEntityChangedEvent.asSharedFlow()

    /**
     * Caches are cleared before the event is emitted. A collector that reads attributes or
     * geometry in response then sees the updated core values.
     */
    private val dynamicEntityChangedEventCallbackListener =
        CoreDynamicEntityChangedCallbackListener { dynamicEntityChangedInfo ->
            // when the dynamic entity changed, reset the cached properties
            // so they get retrieved from the core the next time they are accessed
            _attributes = null
            _geometry = null
            // tryEmit is used because this callback is not a coroutine and cannot suspend.
            _dynamicEntityChangedEvent.tryEmit(
                DynamicEntityChangedInfo.Factory.convertToPublic(dynamicEntityChangedInfo)!!
            )
        }

    /**
     * This block must stay below the listener property. Property initializers run in declaration
     * order, and moving it up would register an uninitialized listener.
     */
    init {
        if (addToCache) {
            // The wrapper is cached before the callback is registered.
            Factory.cache(coreDynamicEntity, this)
        }
        coreDynamicEntity.setDynamicEntityChangedEventCallback(dynamicEntityChangedEventCallbackListener)
    }

    /**
     * The identifier for an entity.
     */
    public val id: Long
        get() = coreDynamicEntity.entityId

    /**
     * The latest [DynamicEntityObservation] of this dynamic entity.
     */
    public val latestObservation: DynamicEntityObservation?
        get() = DynamicEntityObservation.Factory.convertToPublic(coreDynamicEntity.latestObservation)

    /**
     * Gets the observations for the entity.
     *
     * @param maximumObservations The maximum number of observations to return.
     * @return monitored observations
     */
    public fun getObservations(maximumObservations: Int): List<DynamicEntityObservation> =
        coreDynamicEntity.getObservations(maximumObservations).convertToPublic()

    internal object Factory : WrapperCachingFactory<CoreDynamicEntity, DynamicEntity>(::DynamicEntity)
}
