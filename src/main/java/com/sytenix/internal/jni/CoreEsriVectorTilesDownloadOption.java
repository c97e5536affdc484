/*
 * Two download options with native codes 0 and 1; fromValue returns the constant for a code and
 * throws UnsupportedOperationException for any other value.
 */
package com.sytenix.internal.jni;

public enum CoreEsriVectorTilesDownloadOption {
  USEORIGINALSERVICE(0), USEREDUCEDFONTSSERVICE(1);

  private final int mValue;

  CoreEsriVectorTilesDownloadOption(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreEsriVectorTilesDownloadOption fromValue(int value) {
    switch (value) {
      case 0: return USEORIGINALSERVICE;
      case 1: return USEREDUCEDFONTSSERVICE;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreEsriVectorTilesDownloadOption.values()");
    }
  }
}
