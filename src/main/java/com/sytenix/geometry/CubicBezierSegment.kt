/*
 * Wraps a core cubic Bezier segment as a public Segment subclass, and Factory builds a wrapper
 * from a core object through the constructor.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreCubicBezierSegment
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A curved [Segment] of a part.
 */
public class CubicBezierSegment internal constructor(internal val coreCubicBezierSegment: CoreCubicBezierSegment) :
    Segment(coreCubicBezierSegment) {

    internal object Factory : WrappingFactory<CoreCubicBezierSegment, CubicBezierSegment>(::CubicBezierSegment)
}
