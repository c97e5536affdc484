/*
 * Wraps a core elliptic arc segment as a public Segment subclass, and Factory builds a wrapper
 * from a core object through the constructor.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreEllipticArcSegment
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A curved [Segment] of a part.
 */
public class EllipticArcSegment internal constructor(internal val coreEllipticArcSegment: CoreEllipticArcSegment) :
    Segment(coreEllipticArcSegment) {

    internal object Factory : WrappingFactory<CoreEllipticArcSegment, EllipticArcSegment>(::EllipticArcSegment)
}
