/*
 * Symbol wrapper built from a native vector of symbols. It reuses the handle field inherited from
 * CoreSymbol, and getSymbols returns that vector as a new CoreVector wrapper.
 */
package com.sytenix.internal.jni;

public class CoreCompositeSymbol extends CoreSymbol {
  protected CoreCompositeSymbol() {
  }

  public CoreCompositeSymbol(CoreVector arg0) {
    mHandle = nativeCreateWithVector((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithVector(long arg0);

  public static CoreCompositeSymbol createCoreCompositeSymbolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreCompositeSymbol ret = new CoreCompositeSymbol();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * The copy comes back through CoreSymbol's factory, so its static type is CoreSymbol rather than
   * CoreCompositeSymbol.
   */
  public CoreSymbol clone() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);

  public CoreVector getSymbols() {
    return CoreVector.createCoreVectorFromHandle(nativeGetSymbols(getHandle()));
  }
  private static native long nativeGetSymbols(long handle);
}
