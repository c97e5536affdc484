package com.sytenix.internal.jni;

public enum CoreLayerType {
  BINGMAPSLAYER(0), OPENSTREETMAPLAYER(1), WEBTILEDLAYER(2), SUBTYPEFEATURELAYER(3), FEATURELAYER(4);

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
      case 1: return OPENSTREETMAPLAYER;
      case 2: return WEBTILEDLAYER;
      case 3: return SUBTYPEFEATURELAYER;
      case 4: return FEATURELAYER;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLayerType.values()");
    }
  }
}
