package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLOrientation
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The heading, tilt and roll of a KML model, in degrees.
 */
public class KmlOrientation internal constructor(internal val coreKmlOrientation: CoreKMLOrientation) {
    public constructor(heading: Double, tilt: Double, roll: Double) : this(CoreKMLOrientation(heading, tilt, roll))

    internal object Factory : WrappingFactory<CoreKMLOrientation, KmlOrientation>(::KmlOrientation)
}
