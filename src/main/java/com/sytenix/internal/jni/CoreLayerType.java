package com.sytenix.internal.jni;

public enum CoreLayerType {
  BINGMAPSLAYER(0), FEATURELAYER(1), OPENSTREETMAPLAYER(2), SUBTYPEFEATURELAYER(3), WEBTILEDLAYER(4);

  private final int mValue;

  CoreLayerType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreLayerType fromValue(int value) {
    switch (value) {
      case 0: return BINGMAPSLAYER;
      case 1: return FEATURELAYER;
      case 2: return OPENSTREETMAPLAYER;
      case 3: return SUBTYPEFEATURELAYER;
      case 4: return WEBTILEDLAYER;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLayerType.values()");
    }
  }
}
