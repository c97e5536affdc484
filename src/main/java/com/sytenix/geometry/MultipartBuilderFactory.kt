/*
 * Picks the public builder wrapper for a core multipart builder from its objectType. Polygon and
 * polyline builders are cast and passed to their own Factory; every other type, or a null input,
 * yields null.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryBuilderType
import com.sytenix.internal.jni.CoreMultipartBuilder
import com.sytenix.internal.jni.CorePolygonBuilder
import com.sytenix.internal.jni.CorePolylineBuilder
import com.sytenix.internal.wrapping.ArcGISFactory

public open class MultipartBuilderFactory :
    ArcGISFactory<CoreMultipartBuilder, MultipartBuilder<*>>() {

    override fun convertToPublic(coreObject: CoreMultipartBuilder?): MultipartBuilder<*>? {
        var builder: MultipartBuilder<*>? = null
        if (coreObject != null) {
            // objectType must agree with the runtime class. A polygon type on an object that is
            // not a CorePolygonBuilder fails the cast with ClassCastException.
            when (coreObject.objectType) {
                CoreGeometryBuilderType.POLYGONBUILDER -> {
                    builder = PolygonBuilder.Factory.convertToPublic(coreObject as CorePolygonBuilder)!!
                }
                CoreGeometryBuilderType.POLYLINEBUILDER -> {
                    builder = PolylineBuilder.Factory.convertToPublic(coreObject as CorePolylineBuilder)!!
                }
                else -> {}
            }
        }
        return builder
    }
}
