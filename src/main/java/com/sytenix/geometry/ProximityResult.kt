package com.sytenix.geometry

import com.sytenix.internal.jni.CoreProximityResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A ProximityResult provides additional information about the result of a proximity operation.
 * The information includes distance to the result geometry, the part index, and the point index
 * that represents the nearest result to the input.
 */
public class ProximityResult internal constructor(
    internal val coreProximityResult: CoreProximityResult
) {
    /**
     * The Point is converted on first read and then reused, so repeated reads return the same
     * instance.
     */
    private lateinit var _coordinate: Point
    public val coordinate: Point
        get() {
            if (::_coordinate.isInitialized) {
                return _coordinate
            }

            _coordinate = Point.Factory.convertToPublic(coreProximityResult.coordinate)!!
            return _coordinate
        }

    public val distance: Double
        get() = coreProximityResult.distance
    /**
     * The core indices are narrowed with toInt(), so values outside the Int range would wrap.
     */
    public val partIndex: Int
        get() = coreProximityResult.partIndex.toInt()
    public val pointIndex: Int
        get() = coreProximityResult.pointIndex.toInt()

    public companion object {
        // Narrowed to Int in the same way as partIndex and pointIndex, so the three can be
        // compared directly.
        public val npos: Int = CoreProximityResult.npos().toInt()
    }

    internal object Factory :
        WrappingFactory<CoreProximityResult, ProximityResult>(::ProximityResult)

}
