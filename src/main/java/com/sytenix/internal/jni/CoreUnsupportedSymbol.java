/*
 * Subtype of CoreSymbol with a factory and clone; the factory returns null for handle 0, and clone
 * wraps nativeClone's handle through CoreSymbol's factory, typed as the base class.
 */
package com.sytenix.internal.jni;

public class CoreUnsupportedSymbol extends CoreSymbol {
  protected CoreUnsupportedSymbol() {
  }

  public static CoreUnsupportedSymbol createCoreUnsupportedSymbolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUnsupportedSymbol ret = new CoreUnsupportedSymbol();
    ret.mHandle = handle;
    return ret;
  }

  public CoreSymbol clone() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);
}
