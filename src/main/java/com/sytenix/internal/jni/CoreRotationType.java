package com.sytenix.internal.jni;

public class CoreRotationType {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreRotationType() {
  }

  public static CoreRotationType createCoreRotationTypeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreRotationType ret = new CoreRotationType();
    ret.mHandle = handle;
    return ret;
  }

}
