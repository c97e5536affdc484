package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreLightingMode

/**
 * The sun lighting mode of a [SceneView], as the core gives it. No value is named by this app's code.
 */
public sealed class LightingMode(
  internal val coreLightingMode: CoreLightingMode
) {

  public object Factory {
    public fun convertToPublic(coreLightingMode: CoreLightingMode): LightingMode =
      throw IllegalArgumentException("Could not convert internal CoreLightingMode enum value to public type.")
  }
}
