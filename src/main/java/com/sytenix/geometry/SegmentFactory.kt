/*
 * Turns a core segment into its public subclass by reading the core object's type tag and handing
 * it to that subclass's own factory; Segment.Factory extends this class.
 */
package com.sytenix.geometry

import com.sytenix.internal.jni.CoreCubicBezierSegment
import com.sytenix.internal.jni.CoreEllipticArcSegment
import com.sytenix.internal.jni.CoreLineSegment
import com.sytenix.internal.jni.CoreSegment
import com.sytenix.internal.jni.CoreSegmentType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A Factory for converting an internal [CoreSegment] to the corresponding public type.
 * This [Segment] is abstract, so only subclasses can be instantiated.
 */
internal open class SegmentFactory : ArcGISFactory<CoreSegment, Segment>() {

    override fun convertToPublic(coreObject: CoreSegment?): Segment? {
        var segment: Segment? = null
        // A null input, or a tag outside these three such as UNKNOWN, takes the else branch and
        // leaves the result null.
        when (coreObject?.getObjectType()) {
            // Each cast depends on the type tag matching the core object's actual class.
            CoreSegmentType.CUBICBEZIERSEGMENT -> segment =
                CubicBezierSegment.Factory.convertToPublic(coreObject as CoreCubicBezierSegment?)!!
            CoreSegmentType.ELLIPTICARCSEGMENT -> segment =
                EllipticArcSegment.Factory.convertToPublic(coreObject as CoreEllipticArcSegment?)!!
            CoreSegmentType.LINESEGMENT -> segment =
                LineSegment.Factory.convertToPublic(coreObject as CoreLineSegment?)!!
            else -> {}
        }
        return segment
    }
}
