package com.sytenix.internal.jni;

public class CoreDistanceSymbolRange {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDistanceSymbolRange() {
  }

  public static CoreDistanceSymbolRange createCoreDistanceSymbolRangeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDistanceSymbolRange ret = new CoreDistanceSymbolRange();
    ret.mHandle = handle;
    return ret;
  }

}
