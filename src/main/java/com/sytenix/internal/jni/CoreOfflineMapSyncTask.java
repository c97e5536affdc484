/*
 * Drives the sync of an offline map built from a map. It implements the loadable contract by
 * forwarding load, retry, cancel, status, error and callbacks to native. checkForUpdatesAsync and
 * createDefaultOfflineMapSyncParametersAsync return task wrappers for asynchronous work, while
 * syncOfflineMap takes a parameters object and returns a sync job wrapper. The map, portal items
 * and update capabilities are fetched through the same handle, and dispose frees it once and then
 * zeroes it.
 */
package com.sytenix.internal.jni;

public class CoreOfflineMapSyncTask implements CoreLoadable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreOfflineMapSyncTask() {
  }

  public CoreOfflineMapSyncTask(CoreMap arg0) {
    // A null map is sent to native as handle 0, and the returned handle is stored as is.
    mHandle = nativeCreateWithMap((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithMap(long arg0);

  public static CoreOfflineMapSyncTask createCoreOfflineMapSyncTaskFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOfflineMapSyncTask ret = new CoreOfflineMapSyncTask();
    ret.mHandle = handle;
    return ret;
  }

  public CoreTask checkForUpdatesAsync() {
    // The returned task wraps asynchronous native work; a zero handle from native yields null.
    return CoreTask.createCoreTaskFromHandle(nativeCheckForUpdatesAsync(getHandle()));
  }
  private static native long nativeCheckForUpdatesAsync(long handle);

  public CoreTask createDefaultOfflineMapSyncParametersAsync() {
    // The default parameters are produced through the returned task rather than returned directly.
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultOfflineMapSyncParametersAsync(getHandle()));
  }
  private static native long nativeCreateDefaultOfflineMapSyncParametersAsync(long handle);

  public CoreMap getMap() {
    return CoreMap.createCoreMapFromHandle(nativeGetMap(getHandle()));
  }
  private static native long nativeGetMap(long handle);

  public CoreArrayObservable getPortalItems() {
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetPortalItems(getHandle()));
  }
  private static native long nativeGetPortalItems(long handle);

  public CoreOfflineMapSyncJob syncOfflineMap(CoreOfflineMapSyncParameters arg0) {
    // A null parameters object is sent as handle 0, and a zero job handle from native yields null.
    return CoreOfflineMapSyncJob.createCoreOfflineMapSyncJobFromHandle(nativeSyncOfflineMap(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeSyncOfflineMap(long handle, long arg0);

  public CoreOfflineMapUpdateCapabilities getUpdateCapabilities() {
    // Update capabilities come back as a handle-only wrapper, or null for handle 0.
    return CoreOfflineMapUpdateCapabilities.createCoreOfflineMapUpdateCapabilitiesFromHandle(nativeGetUpdateCapabilities(getHandle()));
  }
  private static native long nativeGetUpdateCapabilities(long handle);

  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  private static native int nativeGetLoadStatus(long handle);

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }
  private static native long nativeGetLoadError(long handle);

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
    nativeSetLoadStatusChangedCallback(getHandle(), listener);
  }
  private static native void nativeSetLoadStatusChangedCallback(long handle, Object listener);

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
    nativeSetDoneLoadingCallback(getHandle(), listener);
  }
  private static native void nativeSetDoneLoadingCallback(long handle, Object listener);

  @Override
  public void load() {
    // Loading is started in native; its outcome is read through getLoadStatus and getLoadError or
    // the registered callbacks.
    nativeLoad(getHandle());
  }
  private static native void nativeLoad(long handle);

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }
  private static native void nativeRetryLoad(long handle);

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }
  private static native void nativeCancelLoad(long handle);
}
