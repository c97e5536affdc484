package com.sytenix.mapping.reduction

import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreAggregateGeoElement
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.GeoElementImpl
import java.util.concurrent.CancellationException

/**
 * A GeoElement returned from an aggregate identification.
 */
public class AggregateGeoElement internal constructor(internal val coreAggregateGeoElement: CoreAggregateGeoElement) :
    GeoElement by GeoElementImpl(coreAggregateGeoElement) {
    /**
     * Wraps a core aggregate element. GeoElement members are delegated to a GeoElementImpl over
     * the same core object.
     */
    internal object Factory : WrappingFactory<CoreAggregateGeoElement, AggregateGeoElement>(::AggregateGeoElement)

    /**
     * Async load the GeoElements that were aggregated into this AggregateGeoElement.
     */
    public suspend fun getGeoElements(): Result<List<GeoElement>> {
        val result: Result<List<GeoElement>> = runCatching {
            // The task resolves to a single core element holding an array, which is unpacked into
            // the list of aggregated GeoElements.
            CoreTaskWrapper.Factory.convertToPublic(coreAggregateGeoElement.geoElementsAsync)!!.await { coreElement ->
                    coreElement.valueAsArray.convertToPublic()
            }
        }
        // Cancellation is passed on to the caller instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        /**
         * Any other failure is returned rather than thrown, including a null task wrapper hitting
         * !!.
         */
        return result
    }

    /**
     * A boolean value representing whether the entirety of this aggregate geoelement is "spatially selected" in the UI.
     */
    public var isSelected: Boolean
        get() = coreAggregateGeoElement.isSelected
        set(value) {
            coreAggregateGeoElement.isSelected = value
        }
}
