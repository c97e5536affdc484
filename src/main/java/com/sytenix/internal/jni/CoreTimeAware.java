package com.sytenix.internal.jni;

public class CoreTimeAware {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreTimeAware() {
  }

  public static CoreTimeAware createCoreTimeAwareFromHandle(long handle) {
    if (handle == 0) return null;
    CoreTimeAware ret = new CoreTimeAware();
    ret.mHandle = handle;
    return ret;
  }

}
