package com.sytenix.internal.jni;

public class CoreDisplayFilter {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDisplayFilter() {
  }

  public static CoreDisplayFilter createCoreDisplayFilterFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDisplayFilter ret = new CoreDisplayFilter();
    ret.mHandle = handle;
    return ret;
  }

}
