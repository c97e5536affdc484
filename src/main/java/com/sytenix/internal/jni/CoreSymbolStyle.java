package com.sytenix.internal.jni;

public class CoreSymbolStyle {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSymbolStyle() {
  }

  public static CoreSymbolStyle createCoreSymbolStyleFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSymbolStyle ret = new CoreSymbolStyle();
    ret.mHandle = handle;
    return ret;
  }

}
