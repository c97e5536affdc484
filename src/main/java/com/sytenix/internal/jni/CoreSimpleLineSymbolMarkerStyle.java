package com.sytenix.internal.jni;

public class CoreSimpleLineSymbolMarkerStyle {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSimpleLineSymbolMarkerStyle() {
  }

  public static CoreSimpleLineSymbolMarkerStyle createCoreSimpleLineSymbolMarkerStyleFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSimpleLineSymbolMarkerStyle ret = new CoreSimpleLineSymbolMarkerStyle();
    ret.mHandle = handle;
    return ret;
  }

}
