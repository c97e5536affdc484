package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreAtmosphereEffect

/**
 * The atmosphere effect of a [SceneView], as the core gives it. No value is named by this app's code.
 */
public sealed class AtmosphereEffect(
  internal val coreAtmosphereEffect: CoreAtmosphereEffect
) {

  public object Factory {
    public fun convertToPublic(coreAtmosphereEffect: CoreAtmosphereEffect): AtmosphereEffect =
      throw IllegalArgumentException("Could not convert internal CoreAtmosphereEffect enum value to public type.")
  }
}
