package com.sytenix.internal.jni;

public class CoreBarrierType {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreBarrierType() {
  }

  public static CoreBarrierType createCoreBarrierTypeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreBarrierType ret = new CoreBarrierType();
    ret.mHandle = handle;
    return ret;
  }

}
