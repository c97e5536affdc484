/*
 * Text symbol subclass whose clone passes the handle to nativeClone and wraps the result.
 */
package com.sytenix.internal.jni;

public class CoreTextSymbol extends CoreMarkerSymbol {
  protected CoreTextSymbol() {
  }

  public static CoreTextSymbol createCoreTextSymbolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreTextSymbol ret = new CoreTextSymbol();
    ret.mHandle = handle;
    return ret;
  }

  public CoreSymbol clone() {
    // Wrapped as a base CoreSymbol, not a CoreTextSymbol; a 0 handle gives null.
    return CoreSymbol.createFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);
}
