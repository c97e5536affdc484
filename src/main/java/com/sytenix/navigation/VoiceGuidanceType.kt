package com.sytenix.navigation

import com.sytenix.internal.jni.CoreVoiceGuidanceType

/** The type associated with the voice guidance. */
public sealed class VoiceGuidanceType private constructor(internal val coreVoiceGuidanceType: CoreVoiceGuidanceType) {
  /** The voice guidance is an early warning about an upcoming maneuver. */
  public object ApproachingManeuver : VoiceGuidanceType(CoreVoiceGuidanceType.APPROACHINGMANEUVER)

  /** The voice guidance indicates the time to perform an imminent maneuver. */
  public object AtManeuver : VoiceGuidanceType(CoreVoiceGuidanceType.ATMANEUVER)

  /** The voice guidance informs a user that they are approaching the destination. */
  public object ApproachingDestination :
    VoiceGuidanceType(CoreVoiceGuidanceType.APPROACHINGDESTINATION)

  internal object Factory {
    /**
     * Each core value maps to its singleton object. A core value with no public counterpart throws
     * IllegalArgumentException instead of returning null, so a new core value needs a branch here.
     */
    fun convertToPublic(coreVoiceGuidanceType: CoreVoiceGuidanceType) : VoiceGuidanceType =
      when (coreVoiceGuidanceType) {
        CoreVoiceGuidanceType.APPROACHINGMANEUVER -> ApproachingManeuver
        CoreVoiceGuidanceType.ATMANEUVER -> AtManeuver
        CoreVoiceGuidanceType.APPROACHINGDESTINATION -> ApproachingDestination
        else -> throw IllegalArgumentException("Could not convert internal CoreVoiceGuidanceType enum value to public type.")
      }
  }
}
