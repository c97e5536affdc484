/*
 * Maps image format names to the integer codes exchanged with native code; getValue and fromValue
 * are inverses over the eleven codes 0 to 10.
 */
package com.sytenix.internal.jni;

public enum CoreMapServiceImageFormat {
  DEFAULT(0), PNG(1), PNG8(2), PNG24(3), PNG32(4), JPG(5), JPGPNG(6), BMP(7), GIF(8), TIFF(9), UNKNOWN(10);

  private final int mValue;

  CoreMapServiceImageFormat(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }

  public static CoreMapServiceImageFormat fromValue(int value) {
    // An explicit switch keeps decoding independent of declaration order; for example 6 gives
    // JPGPNG, while 11 or -1 throws UnsupportedOperationException.
    switch (value) {
      case 0: return DEFAULT;
      case 1: return PNG;
      case 2: return PNG8;
      case 3: return PNG24;
      case 4: return PNG32;
      case 5: return JPG;
      case 6: return JPGPNG;
      case 7: return BMP;
      case 8: return GIF;
      case 9: return TIFF;
      case 10: return UNKNOWN;
      default: throw new UnsupportedOperationException("Value " + value + " not found in CoreMapServiceImageFormat.values()");
    }
  }
}
