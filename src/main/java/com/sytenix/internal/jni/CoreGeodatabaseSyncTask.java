package com.sytenix.internal.jni;

public class CoreGeodatabaseSyncTask implements CoreLoadable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeodatabaseSyncTask() {
  }

  public CoreGeodatabaseSyncTask(Object arg0) {
    mHandle = nativeCreateWithObject(arg0);
  }
  private static native long nativeCreateWithObject(Object arg0);

  public static CoreGeodatabaseSyncTask createCoreGeodatabaseSyncTaskFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeodatabaseSyncTask ret = new CoreGeodatabaseSyncTask();
    ret.mHandle = handle;
    return ret;
  }

  public Object createDefaultGenerateGeodatabaseParametersAsync(CoreGeometry arg0) {
    return nativeCreateDefaultGenerateGeodatabaseParametersAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeCreateDefaultGenerateGeodatabaseParametersAsync(long handle, long arg0);

  public Object createDefaultSyncGeodatabaseParametersAsync(CoreGeodatabase arg0) {
    return nativeCreateDefaultSyncGeodatabaseParametersAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeCreateDefaultSyncGeodatabaseParametersAsync(long handle, long arg0);

  public Object createDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(CoreGeodatabase arg0, CoreSyncDirection arg1) {
    return nativeCreateDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native Object nativeCreateDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(long handle, long arg0, long arg1);

  public static Object exportDeltaAsync(CoreGeodatabase arg0, Object arg1) {
    return nativeExportDeltaAsync((arg0 != null ? arg0.getHandle() : 0), arg1);
  }
  private static native Object nativeExportDeltaAsync(long arg0, Object arg1);

  public Object generateGeodatabase(CoreGenerateGeodatabaseParameters arg0, Object arg1) {
    return nativeGenerateGeodatabase(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1);
  }
  private static native Object nativeGenerateGeodatabase(long handle, long arg0, Object arg1);

  public Object getFeatureServiceInfo() {
    return nativeGetFeatureServiceInfo(getHandle());
  }
  private static native Object nativeGetFeatureServiceInfo(long handle);

  public Object getURL() {
    return nativeGetURL(getHandle());
  }
  private static native Object nativeGetURL(long handle);

  public static Object importDeltaAsync(CoreGeodatabase arg0, Object arg1) {
    return nativeImportDeltaAsync((arg0 != null ? arg0.getHandle() : 0), arg1);
  }
  private static native Object nativeImportDeltaAsync(long arg0, Object arg1);

  public Object registerSyncEnabledGeodatabaseAsync(CoreGeodatabase arg0) {
    return nativeRegisterSyncEnabledGeodatabaseAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeRegisterSyncEnabledGeodatabaseAsync(long handle, long arg0);

  public Object syncGeodatabase(CoreSyncGeodatabaseParameters arg0, CoreGeodatabase arg1) {
    return nativeSyncGeodatabase(getHandle(), (arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native Object nativeSyncGeodatabase(long handle, long arg0, long arg1);

  public Object syncGeodatabaseWithSyncDirection(CoreSyncDirection arg0, Object arg1, CoreGeodatabase arg2) {
    return nativeSyncGeodatabaseWithSyncDirection(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, (arg2 != null ? arg2.getHandle() : 0));
  }
  private static native Object nativeSyncGeodatabaseWithSyncDirection(long handle, long arg0, Object arg1, long arg2);

  public Object unregisterGeodatabaseAsync(CoreGeodatabase arg0) {
    return nativeUnregisterGeodatabaseAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native Object nativeUnregisterGeodatabaseAsync(long handle, long arg0);

  public Object unregisterGeodatabaseWithSyncIdAsync(Object arg0) {
    return nativeUnregisterGeodatabaseWithSyncIdAsync(getHandle(), arg0);
  }
  private static native Object nativeUnregisterGeodatabaseWithSyncIdAsync(long handle, Object arg0);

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
