/*
 * Takes a map or portal item offline, either by downloading a preplanned map area or by generating
 * an offline map for an area of interest. The async methods return task wrappers for default
 * parameters, parameter overrides, capabilities and preplanned areas. The download and generate
 * methods take parameters plus a directory string and return job wrappers. The class also
 * implements the loadable contract by forwarding to native, and every call reaches native through
 * one handle that dispose frees once and then zeroes.
 */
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

  public CoreOfflineMapTask(CoreMap arg0) {
    // A null map is sent to native as handle 0; the portal item constructor handles null the same
    // way.
    mHandle = nativeCreateWithMap((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithMap(long arg0);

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

  public CoreTask createDefaultDownloadPreplannedOfflineMapParametersAsync(CorePreplannedMapArea arg0) {
    // A null map area is sent as handle 0, and the resulting parameters come back through the
    // task.
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultDownloadPreplannedOfflineMapParametersAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeCreateDefaultDownloadPreplannedOfflineMapParametersAsync(long handle, long arg0);

  public CoreTask createDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(CoreGeometry arg0, double arg1, double arg2) {
    // A null geometry is sent as handle 0, while the two scale doubles are forwarded unchanged
    // with no range check on the Java side.
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, arg2));
  }
  private static native long nativeCreateDefaultGenerateOfflineMapParametersWithAreaOfInterestMinScaleMaxScaleAsync(long handle, long arg0, double arg1, double arg2);

  public CoreTask createGenerateOfflineMapParameterOverridesAsync(CoreGenerateOfflineMapParameters arg0) {
    // The overrides are built asynchronously from the given generate parameters and delivered
    // through the returned task.
    return CoreTask.createCoreTaskFromHandle(nativeCreateGenerateOfflineMapParameterOverridesAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeCreateGenerateOfflineMapParameterOverridesAsync(long handle, long arg0);

  public CoreDownloadPreplannedOfflineMapJob downloadPreplannedOfflineMapWithParameters(CoreDownloadPreplannedOfflineMapParameters arg0, String arg1) {
    // The directory string is passed to native as is, and a zero job handle yields null.
    return CoreDownloadPreplannedOfflineMapJob.createCoreDownloadPreplannedOfflineMapJobFromHandle(nativeDownloadPreplannedOfflineMapWithParameters(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1));
  }
  private static native long nativeDownloadPreplannedOfflineMapWithParameters(long handle, long arg0, String arg1);

  public CoreGenerateOfflineMapJob generateOfflineMap(CoreGenerateOfflineMapParameters arg0, String arg1) {
    // This variant sends no overrides; the next method also forwards an overrides handle, which is
    // 0 when the overrides object is null.
    return CoreGenerateOfflineMapJob.createCoreGenerateOfflineMapJobFromHandle(nativeGenerateOfflineMap(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1));
  }
  private static native long nativeGenerateOfflineMap(long handle, long arg0, String arg1);

  public CoreGenerateOfflineMapJob generateOfflineMapWithParametersDownloadDirectoryParameterOverrides(CoreGenerateOfflineMapParameters arg0, String arg1, CoreGenerateOfflineMapParameterOverrides arg2) {
    return CoreGenerateOfflineMapJob.createCoreGenerateOfflineMapJobFromHandle(nativeGenerateOfflineMapWithParametersDownloadDirectoryParameterOverrides(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, (arg2 != null ? arg2.getHandle() : 0)));
  }
  private static native long nativeGenerateOfflineMapWithParametersDownloadDirectoryParameterOverrides(long handle, long arg0, String arg1, long arg2);

  public CoreTask getOfflineMapCapabilitiesAsync(CoreGenerateOfflineMapParameters arg0) {
    // The capabilities for the given parameters are reported through the returned task, which is
    // null for a zero handle.
    return CoreTask.createCoreTaskFromHandle(nativeGetOfflineMapCapabilitiesAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeGetOfflineMapCapabilitiesAsync(long handle, long arg0);

  public CoreTask getPreplannedMapAreasAsync() {
    // Preplanned map areas are listed asynchronously, and a zero task handle yields null.
    return CoreTask.createCoreTaskFromHandle(nativeGetPreplannedMapAreasAsync(getHandle()));
  }
  private static native long nativeGetPreplannedMapAreasAsync(long handle);

  public CoreMap getOnlineMap() {
    // Returns null when native gives handle 0; this can happen, for example, when the task was
    // built from a portal item instead of a map.
    return CoreMap.createCoreMapFromHandle(nativeGetOnlineMap(getHandle()));
  }
  private static native long nativeGetOnlineMap(long handle);

  public CorePortalItem getPortalItem() {
    return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
  }
  private static native long nativeGetPortalItem(long handle);

  public void setEnsureOnlineMapHasRequestHandlerCallback(CoreEnsureOnlineMapHasRequestHandlerCallbackListener arg0) {
    // The listener is passed to native as a Java object rather than a handle.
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
