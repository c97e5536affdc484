package com.sytenix.internal.jni;

public class CoreSyncGeodatabaseJob implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSyncGeodatabaseJob() {
  }

  public static CoreSyncGeodatabaseJob createCoreSyncGeodatabaseJobFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSyncGeodatabaseJob ret = new CoreSyncGeodatabaseJob();
    ret.mHandle = handle;
    return ret;
  }

  public CoreGeodatabaseDeltaInfo getGeodatabaseDeltaInfo() {
    return CoreGeodatabaseDeltaInfo.createCoreGeodatabaseDeltaInfoFromHandle(nativeGetGeodatabaseDeltaInfo(getHandle()));
  }
  private static native long nativeGetGeodatabaseDeltaInfo(long handle);

  public CoreArray getResult() {
    return CoreArray.createCoreArrayFromHandle(nativeGetResult(getHandle()));
  }
  private static native long nativeGetResult(long handle);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
