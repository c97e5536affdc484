/*
 * Gives each core maneuver kind a public singleton, one object per core constant, so callers can
 * test a maneuver with is or ==, and the object's field leads back to the core value.
 */
package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreDirectionManeuverType

/**
 * The kind of a [DirectionManeuver].
 */
public sealed class DirectionManeuverType(internal val coreDirectionManeuverType: CoreDirectionManeuverType) {

    /**
     * Every object below passes its matching core constant up; a new kind needs both an object
     * here and a branch in Factory.
     */
    public object Depart : DirectionManeuverType(CoreDirectionManeuverType.DEPART)

    public object Elevator : DirectionManeuverType(CoreDirectionManeuverType.ELEVATOR)

    public object Escalator : DirectionManeuverType(CoreDirectionManeuverType.ESCALATOR)

    public object ForkLeft : DirectionManeuverType(CoreDirectionManeuverType.FORKLEFT)

    public object ForkRight : DirectionManeuverType(CoreDirectionManeuverType.FORKRIGHT)

    public object Roundabout : DirectionManeuverType(CoreDirectionManeuverType.ROUNDABOUT)

    public object Stairs : DirectionManeuverType(CoreDirectionManeuverType.STAIRS)

    public object Straight : DirectionManeuverType(CoreDirectionManeuverType.STRAIGHT)

    public object TurnLeft : DirectionManeuverType(CoreDirectionManeuverType.TURNLEFT)

    public object TurnRight : DirectionManeuverType(CoreDirectionManeuverType.TURNRIGHT)

    public object SharpLeft : DirectionManeuverType(CoreDirectionManeuverType.SHARPLEFT)

    public object SharpRight : DirectionManeuverType(CoreDirectionManeuverType.SHARPRIGHT)

    public object BearLeft : DirectionManeuverType(CoreDirectionManeuverType.BEARLEFT)

    public object BearRight : DirectionManeuverType(CoreDirectionManeuverType.BEARRIGHT)

    public object UTurn : DirectionManeuverType(CoreDirectionManeuverType.UTURN)

    public object Stop : DirectionManeuverType(CoreDirectionManeuverType.STOP)

    public object RampLeft : DirectionManeuverType(CoreDirectionManeuverType.RAMPLEFT)

    public object RampRight : DirectionManeuverType(CoreDirectionManeuverType.RAMPRIGHT)

    public object PedestrianRamp : DirectionManeuverType(CoreDirectionManeuverType.PEDESTRIANRAMP)

    /**
     * Turns a core value, such as one from DirectionManeuver.maneuverType, back into its public
     * object; nothing is created, and the existing singleton is returned.
     */
    internal object Factory {
        // The when has no else, so it compiles only while it covers every core constant; each
        // constant maps to exactly one object, e.g. CoreDirectionManeuverType.UTURN gives UTurn,
        // whose coreDirectionManeuverType is UTURN again.
        fun convertToPublic(coreDirectionManeuverType: CoreDirectionManeuverType) = when (coreDirectionManeuverType) {
            CoreDirectionManeuverType.DEPART -> Depart
            CoreDirectionManeuverType.ELEVATOR -> Elevator
            CoreDirectionManeuverType.ESCALATOR -> Escalator
            CoreDirectionManeuverType.FORKLEFT -> ForkLeft
            CoreDirectionManeuverType.FORKRIGHT -> ForkRight
            CoreDirectionManeuverType.ROUNDABOUT -> Roundabout
            CoreDirectionManeuverType.STAIRS -> Stairs
            CoreDirectionManeuverType.STRAIGHT -> Straight
            CoreDirectionManeuverType.TURNLEFT -> TurnLeft
            CoreDirectionManeuverType.TURNRIGHT -> TurnRight
            CoreDirectionManeuverType.SHARPLEFT -> SharpLeft
            CoreDirectionManeuverType.SHARPRIGHT -> SharpRight
            CoreDirectionManeuverType.BEARLEFT -> BearLeft
            CoreDirectionManeuverType.BEARRIGHT -> BearRight
            CoreDirectionManeuverType.UTURN -> UTurn
            // Stop here is the maneuver kind and shares its name with the network Stop class used
            // by RouteParameters; inside this class the name means this object.
            CoreDirectionManeuverType.STOP -> Stop
            CoreDirectionManeuverType.RAMPLEFT -> RampLeft
            CoreDirectionManeuverType.RAMPRIGHT -> RampRight
            CoreDirectionManeuverType.PEDESTRIANRAMP -> PedestrianRamp
        }
    }
}
