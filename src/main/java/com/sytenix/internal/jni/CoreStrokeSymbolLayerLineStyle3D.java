/*
 * Declares no constants, so fromValue throws UnsupportedOperationException for every code it
 * receives.
 */
package com.sytenix.internal.jni;

public enum CoreStrokeSymbolLayerLineStyle3D {
  ;

  private final int mValue;

  CoreStrokeSymbolLayerLineStyle3D(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreStrokeSymbolLayerLineStyle3D fromValue(int value) {
    switch (value) {
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreStrokeSymbolLayerLineStyle3D.values()");
    }
  }
}
