/*
 * Maps the sync models NONE, GEODATABASE and LAYER to native codes 0, 1 and 2; fromValue throws on
 * any other code.
 */
package com.sytenix.internal.jni;

public enum CoreSyncModel {
  NONE(0), GEODATABASE(1), LAYER(2);

  private final int mValue;

  CoreSyncModel(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreSyncModel fromValue(int value) {
    switch (value) {
      case 0: return NONE;
      case 1: return GEODATABASE;
      case 2: return LAYER;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreSyncModel.values()");
    }
  }
}
