/*
 * Wraps a native fill symbol handle; the factory adopts a given handle and returns null for zero.
 */
package com.sytenix.internal.jni;

public class CorePictureFillSymbol extends CoreFillSymbol {
  protected CorePictureFillSymbol() {
  }

  public static CorePictureFillSymbol createCorePictureFillSymbolFromHandle(long handle) {
    if (handle == 0) return null;
    CorePictureFillSymbol ret = new CorePictureFillSymbol();
    ret.mHandle = handle;
    return ret;
  }

}
