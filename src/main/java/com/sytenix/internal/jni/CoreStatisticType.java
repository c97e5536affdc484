package com.sytenix.internal.jni;

public class CoreStatisticType {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreStatisticType() {
  }

  public static CoreStatisticType createCoreStatisticTypeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreStatisticType ret = new CoreStatisticType();
    ret.mHandle = handle;
    return ret;
  }

}
