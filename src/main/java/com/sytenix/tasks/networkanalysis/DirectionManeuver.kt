package com.sytenix.tasks.networkanalysis

import com.sytenix.geometry.Geometry
import com.sytenix.internal.jni.CoreDirectionManeuver
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * One step of a [Route]'s directions.
 */
public class DirectionManeuver internal constructor(internal val coreDirectionManeuver: CoreDirectionManeuver) {

    /** The instruction text of the step. */
    public val directionText: String
        get() = coreDirectionManeuver.directionText

    /** The kind of the step. */
    public val maneuverType: DirectionManeuverType
        get() = DirectionManeuverType.Factory.convertToPublic(coreDirectionManeuver.maneuverType)

    /** The building level the step starts on. */
    public val fromLevel: Int
        get() = coreDirectionManeuver.fromLevel

    /** The building level the step leads to. */
    public val toLevel: Int
        get() = coreDirectionManeuver.toLevel

    /** The geometry of the step. */
    public val geometry: Geometry?
        get() = Geometry.Factory.convertToPublic(coreDirectionManeuver.geometry)

    /** The length of the step in meters. */
    public val length: Double
        get() = coreDirectionManeuver.length

    internal object Factory : WrappingFactory<CoreDirectionManeuver, DirectionManeuver>(::DirectionManeuver)
}
