package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLNonSchemaData
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Extended data of a KML element that no schema describes.
 */
public class KmlNonSchemaData internal constructor(internal val coreKmlNonSchemaData: CoreKMLNonSchemaData) {

    internal object Factory : WrappingFactory<CoreKMLNonSchemaData, KmlNonSchemaData>(::KmlNonSchemaData)
}
