package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLSchemaData
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Extended data of a KML element that a schema describes.
 */
public class KmlSchemaData internal constructor(internal val coreKmlSchemaData: CoreKMLSchemaData) {

    internal object Factory : WrappingFactory<CoreKMLSchemaData, KmlSchemaData>(::KmlSchemaData)
}
