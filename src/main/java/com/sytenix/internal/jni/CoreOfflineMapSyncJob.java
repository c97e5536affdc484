/*
 * Specializes the job wrapper for syncing an offline map and exposes the sync parameters, the
 * result and two observable arrays of delta infos and portal items. Each of these is read through
 * the handle held by CoreJob.
 */
package com.sytenix.internal.jni;

public class CoreOfflineMapSyncJob extends CoreJob {
  protected CoreOfflineMapSyncJob() {
  }

  /**
   * This class declares no mHandle or dispose of its own; the factory sets the field declared in
   * CoreJob directly.
   */
  public static CoreOfflineMapSyncJob createCoreOfflineMapSyncJobFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOfflineMapSyncJob ret = new CoreOfflineMapSyncJob();
    ret.mHandle = handle;
    return ret;
  }

  public CoreArrayObservable getGeodatabaseDeltaInfos() {
    // The observable array wrapper is created anew on each call; a zero handle from native gives
    // null.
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
    // The result wrapper is null whenever native returns handle 0.
    return CoreOfflineMapSyncResult.createCoreOfflineMapSyncResultFromHandle(nativeGetResult(getHandle()));
  }
  private static native long nativeGetResult(long handle);
}
