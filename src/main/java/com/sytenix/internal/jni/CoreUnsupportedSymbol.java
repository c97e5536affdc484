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

  public Object clone() {
    return nativeClone(getHandle());
  }
  private static native Object nativeClone(long handle);
}
