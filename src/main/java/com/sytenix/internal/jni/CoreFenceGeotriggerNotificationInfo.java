package com.sytenix.internal.jni;

public class CoreFenceGeotriggerNotificationInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFenceGeotriggerNotificationInfo() {
  }

  public static CoreFenceGeotriggerNotificationInfo createCoreFenceGeotriggerNotificationInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFenceGeotriggerNotificationInfo ret = new CoreFenceGeotriggerNotificationInfo();
    ret.mHandle = handle;
    return ret;
  }

}
