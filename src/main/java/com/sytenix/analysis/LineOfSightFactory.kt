/*
 * Turns a core line of sight into its public wrapper: the core object's analysis type picks the
 * subclass factory that does the conversion, and null input or any other type gives null.
 */
package com.sytenix.analysis

import com.sytenix.internal.jni.CoreAnalysisType
import com.sytenix.internal.jni.CoreGeoElementLineOfSight
import com.sytenix.internal.jni.CoreLineOfSight
import com.sytenix.internal.jni.CoreLocationLineOfSight
import com.sytenix.internal.wrapping.ArcGISFactory

public open class LineOfSightFactory : ArcGISFactory<CoreLineOfSight, LineOfSight>() {
  override fun convertToPublic(coreObject: CoreLineOfSight?): LineOfSight? {
    var lineOfSight: LineOfSight? = null
    if (coreObject != null) {
      // Return the public class that aligns with the objectType
      when (coreObject.objectType) {
        CoreAnalysisType.GEOELEMENTLINEOFSIGHT -> {
          // The cast follows from the type check above, and the assertion throws if the subclass
          // factory returns null.
          lineOfSight = GeoElementLineOfSight.Factory.convertToPublic(coreObject as CoreGeoElementLineOfSight)!!
        }

        CoreAnalysisType.LOCATIONLINEOFSIGHT -> {
          lineOfSight = LocationLineOfSight.Factory.convertToPublic(coreObject as CoreLocationLineOfSight)!!
        }

        else -> {}
      }
    }
    return lineOfSight
  }

}
