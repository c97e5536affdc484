package com.sytenix.internal.jni;

public class CoreSyncModel {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSyncModel() {
  }

  public static CoreSyncModel createCoreSyncModelFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSyncModel ret = new CoreSyncModel();
    ret.mHandle = handle;
    return ret;
  }

}
