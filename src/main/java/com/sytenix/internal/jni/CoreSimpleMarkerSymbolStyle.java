package com.sytenix.internal.jni;

public class CoreSimpleMarkerSymbolStyle {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSimpleMarkerSymbolStyle() {
  }

  public static CoreSimpleMarkerSymbolStyle createCoreSimpleMarkerSymbolStyleFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSimpleMarkerSymbolStyle ret = new CoreSimpleMarkerSymbolStyle();
    ret.mHandle = handle;
    return ret;
  }

}
