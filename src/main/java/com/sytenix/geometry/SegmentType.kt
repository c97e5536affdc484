package com.sytenix.geometry

import com.sytenix.internal.jni.CoreSegmentType

/**
 * The available segment types.
 *
 * @property coreSegmentType the internal core type of this segment type.
 */
public sealed class SegmentType(
    internal val coreSegmentType: CoreSegmentType
) {

    /**
     * The Cubic Bezier based segment type.
     */
    public object CubicBezierSegment : SegmentType(CoreSegmentType.CUBICBEZIERSEGMENT)

    /**
     * The Elliptic Arc based segment type.
     */
    public object EllipticArcSegment : SegmentType(CoreSegmentType.ELLIPTICARCSEGMENT)

    /**
     * The Line based segment type.
     */
    public object LineSegment : SegmentType(CoreSegmentType.LINESEGMENT)

    /**
     * The unknown segment type.
     */
    public object Unknown : SegmentType(CoreSegmentType.UNKNOWN)

    /**
     * Converts an internal [CoreSegmentType] to the corresponding public [SegmentType].
     */
    internal object Factory {
        /**
         * Each core value maps one-to-one onto a singleton object, so results can be compared by
         * identity.
         */
        fun convertToPublic(coreSegmentType: CoreSegmentType): SegmentType {
            return when (coreSegmentType) {
                CoreSegmentType.UNKNOWN -> Unknown
                CoreSegmentType.CUBICBEZIERSEGMENT -> CubicBezierSegment
                CoreSegmentType.ELLIPTICARCSEGMENT -> EllipticArcSegment
                CoreSegmentType.LINESEGMENT -> LineSegment
                else -> {
                    throw IllegalArgumentException("Could not convert internal CoreSegmentType enum value to public type.")
                }
            }
        }
    }
}
