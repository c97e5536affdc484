package com.sytenix.internal.jni;

public class CoreLineSymbol {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLineSymbol() {
  }

  public static CoreLineSymbol createCoreLineSymbolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLineSymbol ret = new CoreLineSymbol();
    ret.mHandle = handle;
    return ret;
  }

}
