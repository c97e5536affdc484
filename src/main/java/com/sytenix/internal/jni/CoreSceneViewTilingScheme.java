/*
 * Maps the two scene view tiling schemes to codes 0 and 1; fromValue reverses getValue.
 */
package com.sytenix.internal.jni;

public enum CoreSceneViewTilingScheme {
  GEOGRAPHIC(0), WEBMERCATOR(1);

  private final int mValue;

  CoreSceneViewTilingScheme(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSceneViewTilingScheme fromValue(int value) {
    switch (value) {
      case 0: return GEOGRAPHIC;
      case 1: return WEBMERCATOR;
      // Codes other than 0 and 1 throw UnsupportedOperationException rather than returning null.
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSceneViewTilingScheme.values()");
    }
  }
}
