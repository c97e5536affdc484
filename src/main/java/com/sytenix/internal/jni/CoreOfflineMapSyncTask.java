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
    mHandle = nativeCreateWithMap((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithMap(long arg0);

  public static CoreOfflineMapSyncTask createCoreOfflineMapSyncTaskFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOfflineMapSyncTask ret = new CoreOfflineMapSyncTask();
    ret.mHandle = handle;
    return ret;
  }

  public Object checkForUpdatesAsync() {
    return nativeCheckForUpdatesAsync(getHandle());
  }
  private static native Object nativeCheckForUpdatesAsync(long handle);

  public Object createDefaultOfflineMapSyncParametersAsync() {
    return nativeCreateDefaultOfflineMapSyncParametersAsync(getHandle());
  }
  private static native Object nativeCreateDefaultOfflineMapSyncParametersAsync(long handle);

  public Object getMap() {
    return nativeGetMap(getHandle());
  }
  private static native Object nativeGetMap(long handle);

  public Object getPortalItems() {
    return nativeGetPortalItems(getHandle());
  }
  private static native Object nativeGetPortalItems(long handle);

  public Object syncOfflineMap(CoreOfflineMapSyncParameters arg0) {
    return nativeSyncOfflineMap(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeSyncOfflineMap(long handle, long arg0);

  public Object getUpdateCapabilities() {
    return nativeGetUpdateCapabilities(getHandle());
  }
  private static native Object nativeGetUpdateCapabilities(long handle);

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
