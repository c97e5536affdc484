package com.sytenix.internal.jni;

public enum CoreLayerType {
  BINGMAPSLAYER(0), FEATURELAYER(1), OPENSTREETMAPLAYER(2), SUBTYPEFEATURELAYER(3), WEBTILEDLAYER(4),
  ARCGISTILEDLAYER(5), ARCGISVECTORTILEDLAYER(6), DIMENSIONLAYER(7), DYNAMICENTITYLAYER(8), ENCLAYER(9),
  FEATURECOLLECTIONLAYER(10), GROUPLAYER(11), INTEGRATEDMESHLAYER(12), KMLLAYER(13), MOBILEBASEMAPLAYER(14),
  OGC3DTILESLAYER(15), POINTCLOUDLAYER(16), RASTERLAYER(17);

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
      case 5: return ARCGISTILEDLAYER;
      case 6: return ARCGISVECTORTILEDLAYER;
      case 7: return DIMENSIONLAYER;
      case 8: return DYNAMICENTITYLAYER;
      case 9: return ENCLAYER;
      case 10: return FEATURECOLLECTIONLAYER;
      case 11: return GROUPLAYER;
      case 12: return INTEGRATEDMESHLAYER;
      case 13: return KMLLAYER;
      case 14: return MOBILEBASEMAPLAYER;
      case 15: return OGC3DTILESLAYER;
      case 16: return POINTCLOUDLAYER;
      case 17: return RASTERLAYER;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreLayerType.values()");
    }
  }
}
