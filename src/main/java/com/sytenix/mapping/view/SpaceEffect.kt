package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreSpaceEffect

/**
 * Represents the types of space effect that can be visible in a
 * [SceneView].
 */
public sealed class SpaceEffect(
  internal val coreSpaceEffect: CoreSpaceEffect
) {

  /**
   * Renders a sky with stars.
   */
  public object Stars : SpaceEffect(CoreSpaceEffect.STARS)

  /**
   * Renders a transparent sky.
   */
  public object Transparent : SpaceEffect(CoreSpaceEffect.TRANSPARENT)

  public object Factory {
    public fun convertToPublic(coreSpaceEffect: CoreSpaceEffect): SpaceEffect {
      return when(coreSpaceEffect) {
        CoreSpaceEffect.STARS -> Stars
        CoreSpaceEffect.TRANSPARENT -> Transparent
        else -> {
          // Reached by any core value without a case above, so a new effect object also needs a
          // case here, or converting it throws.
          throw IllegalArgumentException("Could not convert internal CoreSpaceEffect enum value to public type.")
        }
      }
    }
  }
}
