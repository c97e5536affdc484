package com.sytenix.internal.jni;

public class CoreSyncDirection {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSyncDirection() {
  }

  public static CoreSyncDirection createCoreSyncDirectionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSyncDirection ret = new CoreSyncDirection();
    ret.mHandle = handle;
    return ret;
  }

}
