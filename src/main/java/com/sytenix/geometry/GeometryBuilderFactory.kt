/*
 * Turns a core geometry builder into its public wrapper by reading its object type and passing it
 * to the matching builder class's factory.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreEnvelopeBuilder
import com.sytenix.internal.jni.CoreGeometryBuilder
import com.sytenix.internal.jni.CoreGeometryBuilderType
import com.sytenix.internal.jni.CoreMultipointBuilder
import com.sytenix.internal.jni.CorePointBuilder
import com.sytenix.internal.jni.CorePolygonBuilder
import com.sytenix.internal.jni.CorePolylineBuilder
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * The internal factory for converting core GeometryBuilder to its public counterpart
 */
internal open class GeometryBuilderFactory : ArcGISFactory<CoreGeometryBuilder, GeometryBuilder<*>>() {

  /**
   * A null input makes the safe call yield null, so the when reaches else and returns null; so
   * does any object type without a branch.
   */
  override fun convertToPublic(coreObject: CoreGeometryBuilder?): GeometryBuilder<*>? {
    return when (coreObject?.objectType) {
      // Each cast relies on the reported object type matching the core class; !! throws if that
      // per-type factory returns null.
      CoreGeometryBuilderType.ENVELOPEBUILDER -> EnvelopeBuilder.Factory.convertToPublic(coreObject as CoreEnvelopeBuilder)!!
      CoreGeometryBuilderType.MULTIPOINTBUILDER -> MultipointBuilder.Factory.convertToPublic(coreObject as CoreMultipointBuilder)!!
      CoreGeometryBuilderType.POINTBUILDER -> PointBuilder.Factory.convertToPublic(coreObject as CorePointBuilder)!!
      CoreGeometryBuilderType.POLYGONBUILDER -> PolygonBuilder.Factory.convertToPublic(coreObject as CorePolygonBuilder)!!
      CoreGeometryBuilderType.POLYLINEBUILDER -> PolylineBuilder.Factory.convertToPublic(coreObject as CorePolylineBuilder)!!
      else -> null
    }
  }

}
