package com.sytenix.mapping

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeoElement

/**
 * A [GeoElement] read from a core geo element; classes that are geo elements delegate to it.
 */
internal class GeoElementImpl(internal val coreGeoElement: CoreGeoElement) : GeoElement {

    override val attributes: Map<String, Any?>
        get() = coreGeoElement.attributes.convertToPublic<String, Any?>()

    override val geometry: Geometry?
        get() = Geometry.Factory.convertToPublic(coreGeoElement.geometry)
}
