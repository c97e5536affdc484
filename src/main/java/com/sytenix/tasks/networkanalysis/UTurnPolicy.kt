package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreUTurnPolicy

/**
 * Defines the u-turn policies supported by runtime networks.
 */
public sealed class UTurnPolicy(internal val coreUTurnPolicy: CoreUTurnPolicy) {

  /**
   * U-turns are allowed at dead ends but not at intersections.
   * In order to initiate travel in the opposite direction from which it was previously traveling, the traveler must be at a dead-end.
   * That is, the traveler can u-turn at a dead-end, but cannot u-turn at a regular rule junction.
   */
  public object AllowedAtDeadEnds : UTurnPolicy(CoreUTurnPolicy.ALLOWEDATDEADENDS)

  /**
   * U-turns are allowed at dead ends and intersections with 3 edges (3 way junction).
   * The traveler can u-turn at any junction where the number of possible paths is equal to 3.
   * That is, the traveler can u-turn at dead-ends or three-way intersections.
   */
  public object AllowedAtDeadEndsAndIntersections : UTurnPolicy(CoreUTurnPolicy.ALLOWEDATDEADENDSANDINTERSECTIONS)

  /**
   * U-turns are allowed at dead ends and all intersections.
   * The traveler can u-turn at any junction. That is, the traveler can u-turn at dead-ends or any sized intersection.
   */
  public object AllowedAtIntersections : UTurnPolicy(CoreUTurnPolicy.ALLOWEDATINTERSECTIONS)

  /**
   * U-turns are not allowed. That is, once the traveler starts traveling in one direction,
   * the traveler cannot turn around and travel in the opposite direction.
   * The traveler cannot initiate travel in the opposite direction at either dead-ends or regular junctions.
   */
  public object NotAllowed : UTurnPolicy(CoreUTurnPolicy.NOTALLOWED)

  /**
   * Reverse of coreUTurnPolicy: each core value maps back to its singleton. A core value added
   * without a branch here falls to the else and throws IllegalArgumentException. That also breaks
   * the TravelMode.uTurnPolicy getter.
   */
  internal object Factory {
    fun convertToPublic(coreUTurnPolicy: CoreUTurnPolicy): UTurnPolicy {
      return when (coreUTurnPolicy) {
        CoreUTurnPolicy.NOTALLOWED -> NotAllowed
        CoreUTurnPolicy.ALLOWEDATDEADENDS -> AllowedAtDeadEnds
        CoreUTurnPolicy.ALLOWEDATINTERSECTIONS -> AllowedAtIntersections
        CoreUTurnPolicy.ALLOWEDATDEADENDSANDINTERSECTIONS -> AllowedAtDeadEndsAndIntersections
        else -> throw IllegalArgumentException("Could not convert internal CoreUTurnPolicy enum value to public type.")
      }
    }
  }
}
