package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLScale
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The scale of a KML model along its x, y and z axes.
 */
public class KmlScale internal constructor(internal val coreKmlScale: CoreKMLScale) {
    public constructor(x: Double, y: Double, z: Double) : this(CoreKMLScale(x, y, z))

    internal object Factory : WrappingFactory<CoreKMLScale, KmlScale>(::KmlScale)
}
