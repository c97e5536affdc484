package com.sytenix.internal.jni;

public class CoreSymbolStyleSearchParameters {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSymbolStyleSearchParameters() {
  }

  public static CoreSymbolStyleSearchParameters createCoreSymbolStyleSearchParametersFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSymbolStyleSearchParameters ret = new CoreSymbolStyleSearchParameters();
    ret.mHandle = handle;
    return ret;
  }

}
