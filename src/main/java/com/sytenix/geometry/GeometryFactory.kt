/*
 * Turns a core geometry into its public Geometry subtype by dispatching on the core object's
 * reported type to that subtype's own factory.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreEnvelope
import com.sytenix.internal.jni.CoreGeometry
import com.sytenix.internal.jni.CoreGeometryType
import com.sytenix.internal.jni.CoreMultipoint
import com.sytenix.internal.jni.CorePoint
import com.sytenix.internal.jni.CorePolygon
import com.sytenix.internal.jni.CorePolyline
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * The internal factory for converting core Geometry to its public counterpart
 */
internal open class GeometryFactory : ArcGISFactory<CoreGeometry, Geometry>() {
  
  override fun convertToPublic(coreObject: CoreGeometry?): Geometry? {
    // A null input, through the safe call, or an object type with no branch returns null; for a
    // matched type, !! turns a null from the subtype factory into a NullPointerException.
    return when (coreObject?.objectType) {
      CoreGeometryType.ENVELOPE -> Envelope.Factory.convertToPublic(coreObject as CoreEnvelope)!!
      CoreGeometryType.MULTIPOINT -> Multipoint.Factory.convertToPublic(coreObject as CoreMultipoint)!!
      CoreGeometryType.POINT -> Point.Factory.convertToPublic(coreObject as CorePoint)!!
      CoreGeometryType.POLYGON -> Polygon.Factory.convertToPublic(coreObject as CorePolygon)!!
      CoreGeometryType.POLYLINE -> Polyline.Factory.convertToPublic(coreObject as CorePolyline)!!
      else -> null
    }
  }
}
