package com.sytenix.internal.jni;

public class CoreOfflineMapTask implements CoreLoadable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreOfflineMapTask() {
  }

  public CoreOfflineMapTask(CorePortalItem arg0) {
    mHandle = nativeCreateWithPortalItem((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithPortalItem(long arg0);

  public static CoreOfflineMapTask createCoreOfflineMapTaskFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOfflineMapTask ret = new CoreOfflineMapTask();
    ret.mHandle = handle;
    return ret;
  }

  public Object createDefaultDownloadPreplannedOfflineMapParametersAsync(Object arg0) {
    return nativeCreateDefaultDownloadPreplannedOfflineMapParametersAsync(getHandle(), arg0);
  }
  private static native Object nativeCreateDefaultDownloadPreplannedOfflineMapParametersAsync(long handle, Object arg0);

  public Object createDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(CoreGeometry arg0, Object arg1, Object arg2) {
    return nativeCreateDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, arg2);
  }
  private static native Object nativeCreateDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(long handle, long arg0, Object arg1, Object arg2);

  public Object createGenerateOfflineMapParameterOverridesAsync(Object arg0) {
    return nativeCreateGenerateOfflineMapParameterOverridesAsync(getHandle(), arg0);
  }
  private static native Object nativeCreateGenerateOfflineMapParameterOverridesAsync(long handle, Object arg0);

  public Object downloadPreplannedOfflineMapWithParameters(CoreDownloadPreplannedOfflineMapParameters arg0, Object arg1) {
    return nativeDownloadPreplannedOfflineMapWithParameters(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1);
  }
  private static native Object nativeDownloadPreplannedOfflineMapWithParameters(long handle, long arg0, Object arg1);

  public Object generateOfflineMap(Object arg0, Object arg1) {
    return nativeGenerateOfflineMap(getHandle(), arg0, arg1);
  }
  private static native Object nativeGenerateOfflineMap(long handle, Object arg0, Object arg1);

  public Object generateOfflineMapWithParametersDownloadDirectoryParameterOverrides(Object arg0, Object arg1, Object arg2) {
    return nativeGenerateOfflineMapWithParametersDownloadDirectoryParameterOverrides(getHandle(), arg0, arg1, arg2);
  }
  private static native Object nativeGenerateOfflineMapWithParametersDownloadDirectoryParameterOverrides(long handle, Object arg0, Object arg1, Object arg2);

  public Object getOfflineMapCapabilitiesAsync(Object arg0) {
    return nativeGetOfflineMapCapabilitiesAsync(getHandle(), arg0);
  }
  private static native Object nativeGetOfflineMapCapabilitiesAsync(long handle, Object arg0);

  public Object getPreplannedMapAreasAsync() {
    return nativeGetPreplannedMapAreasAsync(getHandle());
  }
  private static native Object nativeGetPreplannedMapAreasAsync(long handle);

  public CoreMap getOnlineMap() {
    return CoreMap.createCoreMapFromHandle(nativeGetOnlineMap(getHandle()));
  }
  private static native long nativeGetOnlineMap(long handle);

  public CorePortalItem getPortalItem() {
    return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
  }
  private static native long nativeGetPortalItem(long handle);

  public void setEnsureOnlineMapHasRequestHandlerCallback(Object arg0) {
    nativeSetEnsureOnlineMapHasRequestHandlerCallback(getHandle(), arg0);
  }
  private static native void nativeSetEnsureOnlineMapHasRequestHandlerCallback(long handle, Object arg0);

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
