/*
 * Dispatches a native multipart to its public wrapper by geometry type, casting it to the polygon
 * or polyline core type and delegating to that type's own factory.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreGeometryType
import com.sytenix.internal.jni.CoreMultipart
import com.sytenix.internal.jni.CorePolygon
import com.sytenix.internal.jni.CorePolyline
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * Converts [CoreMultipart] to the appropriate [Multipart] type based on its object type.
 */
public open class MultipartFactory : ArcGISFactory<CoreMultipart, Multipart>() {
    override fun convertToPublic(coreObject: CoreMultipart?): Multipart? {
        // A null coreObject yields a null type, so it falls through to the else branch and returns
        // null, as does any other geometry type.
        return when (coreObject?.objectType) {
            CoreGeometryType.POLYGON ->
                Polygon.Factory.convertToPublic(coreObject as CorePolygon)!!

            CoreGeometryType.POLYLINE ->
                Polyline.Factory.convertToPublic(coreObject as CorePolyline)!!

            else -> null
        }
    }
}
