/*
 * Maps each direction maneuver type to a drawable resource id for its icon and decides which
 * maneuvers also show a text command. Stop reuses a waypoint icon. RampLeft, RampRight,
 * PedestrianRamp and any other unlisted type fall through to one fixed id, though several of them
 * are still flagged for text.
 */
package app.ui

import app.R
import com.sytenix.tasks.networkanalysis.DirectionManeuverType

fun DirectionManeuverType.iconId(): Int = when (this) {
    DirectionManeuverType.Depart -> R.drawable.ic_maneuver_depart
    DirectionManeuverType.Elevator -> R.drawable.ic_maneuver_elevator
    DirectionManeuverType.Escalator -> R.drawable.ic_maneuver_escalator
    DirectionManeuverType.ForkLeft -> R.drawable.ic_maneuver_fork_left
    DirectionManeuverType.ForkRight -> R.drawable.ic_maneuver_fork_right
    DirectionManeuverType.Roundabout -> R.drawable.ic_maneuver_roundabout
    DirectionManeuverType.Stairs -> R.drawable.ic_maneuver_stairs
    DirectionManeuverType.Straight -> R.drawable.ic_maneuver_straight
    DirectionManeuverType.TurnLeft -> R.drawable.ic_maneuver_turn_left
    DirectionManeuverType.TurnRight -> R.drawable.ic_maneuver_turn_right
    DirectionManeuverType.SharpLeft -> R.drawable.ic_maneuver_sharp_left
    DirectionManeuverType.SharpRight -> R.drawable.ic_maneuver_sharp_right
    DirectionManeuverType.BearLeft -> R.drawable.ic_maneuver_bear_left
    DirectionManeuverType.BearRight -> R.drawable.ic_maneuver_bear_right
    DirectionManeuverType.UTurn -> R.drawable.ic_maneuver_u_turn
    // Every type not listed above, including the ramp types, returns this single numeric id.
    DirectionManeuverType.Stop -> R.drawable.ic_pa_waypoint
    else -> 2131165429
}

/**
 * Признак манёвра, для которого показывается текст команды.
 */
fun DirectionManeuverType.shouldShowText(): Boolean =
    this == DirectionManeuverType.Elevator ||
        this == DirectionManeuverType.Stop ||
        this == DirectionManeuverType.Depart ||
        this == DirectionManeuverType.Stairs ||
        this == DirectionManeuverType.RampLeft ||
        this == DirectionManeuverType.RampRight ||
        this == DirectionManeuverType.PedestrianRamp
