package com.sytenix.internal.jni;

public class CoreGridType {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGridType() {
  }

  public static CoreGridType createCoreGridTypeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGridType ret = new CoreGridType();
    ret.mHandle = handle;
    return ret;
  }

}
