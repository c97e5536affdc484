package com.sytenix.internal.jni;

public class CoreOfflineMapSyncJob implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreOfflineMapSyncJob() {
  }

  public static CoreOfflineMapSyncJob createCoreOfflineMapSyncJobFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOfflineMapSyncJob ret = new CoreOfflineMapSyncJob();
    ret.mHandle = handle;
    return ret;
  }

  public CoreArrayObservable getGeodatabaseDeltaInfos() {
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetGeodatabaseDeltaInfos(getHandle()));
  }
  private static native long nativeGetGeodatabaseDeltaInfos(long handle);

  public CoreOfflineMapSyncParameters getParameters() {
    return CoreOfflineMapSyncParameters.createCoreOfflineMapSyncParametersFromHandle(nativeGetParameters(getHandle()));
  }
  private static native long nativeGetParameters(long handle);

  public CoreArrayObservable getPortalItems() {
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetPortalItems(getHandle()));
  }
  private static native long nativeGetPortalItems(long handle);

  public CoreOfflineMapSyncResult getResult() {
    return CoreOfflineMapSyncResult.createCoreOfflineMapSyncResultFromHandle(nativeGetResult(getHandle()));
  }
  private static native long nativeGetResult(long handle);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
