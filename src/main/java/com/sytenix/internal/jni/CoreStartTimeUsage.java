package com.sytenix.internal.jni;

public class CoreStartTimeUsage {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreStartTimeUsage() {
  }

  public static CoreStartTimeUsage createCoreStartTimeUsageFromHandle(long handle) {
    if (handle == 0) return null;
    CoreStartTimeUsage ret = new CoreStartTimeUsage();
    ret.mHandle = handle;
    return ret;
  }

}
