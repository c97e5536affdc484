/*
 * Wraps a native sync task built from a string and passes its handle on each call. Most operations
 * return a task or job wrapper built from the native result handle. Null geometry, parameter and
 * geodatabase arguments are sent as handle 0, but enum arguments are dereferenced and must not be
 * null. exportDeltaAsync and importDeltaAsync are static and work on a geodatabase without any
 * task instance. The loadable and key-resource contracts are implemented by passing each call
 * straight to native code.
 */
package com.sytenix.internal.jni;

public class CoreGeodatabaseSyncTask implements CoreLoadable, CoreAPIKeyResource {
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

  public CoreGeodatabaseSyncTask(String arg0) {
    // The string is handed to native code unchanged, and the returned handle is stored without any
    // check for 0.
    mHandle = nativeCreateWithString(arg0);
  }
  private static native long nativeCreateWithString(String arg0);

  public static CoreGeodatabaseSyncTask createCoreGeodatabaseSyncTaskFromHandle(long handle) {
    // Returns null for handle 0; otherwise the wrapper adopts the handle, which dispose later
    // releases.
    if (handle == 0) return null;
    CoreGeodatabaseSyncTask ret = new CoreGeodatabaseSyncTask();
    ret.mHandle = handle;
    return ret;
  }

  public CoreTask createDefaultGenerateGeodatabaseParametersAsync(CoreGeometry arg0) {
    // A null geometry is sent as handle 0; native code computes the default parameters, and the
    // returned task delivers them.
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultGenerateGeodatabaseParametersAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeCreateDefaultGenerateGeodatabaseParametersAsync(long handle, long arg0);

  public CoreTask createDefaultSyncGeodatabaseParametersAsync(CoreGeodatabase arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultSyncGeodatabaseParametersAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeCreateDefaultSyncGeodatabaseParametersAsync(long handle, long arg0);

  public CoreTask createDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(CoreGeodatabase arg0, CoreSyncDirection arg1) {
    // arg1 is read with getValue, so a null direction throws NullPointerException before any
    // native call is made, whereas a null arg0 is simply mapped to 0.
    return CoreTask.createCoreTaskFromHandle(nativeCreateDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1.getValue()));
  }
  private static native long nativeCreateDefaultSyncGeodatabaseParametersWithSyncDirectionAsync(long handle, long arg0, int arg1);

  public static CoreTask exportDeltaAsync(CoreGeodatabase arg0, String arg1) {
    // Static: no sync-task handle is involved, only the geodatabase handle (0 when null) and the
    // string. importDeltaAsync below takes the same inputs.
    return CoreTask.createCoreTaskFromHandle(nativeExportDeltaAsync((arg0 != null ? arg0.getHandle() : 0), arg1));
  }
  private static native long nativeExportDeltaAsync(long arg0, String arg1);

  public CoreGenerateGeodatabaseJob generateGeodatabase(CoreGenerateGeodatabaseParameters arg0, String arg1) {
    // Returns a job wrapper rather than a task; the parameters are sent as a handle (0 when null),
    // and the string goes through unchanged.
    return CoreGenerateGeodatabaseJob.createCoreGenerateGeodatabaseJobFromHandle(nativeGenerateGeodatabase(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1));
  }
  private static native long nativeGenerateGeodatabase(long handle, long arg0, String arg1);

  public CoreArcGISFeatureServiceInfo getFeatureServiceInfo() {
    return CoreArcGISFeatureServiceInfo.createCoreArcGISFeatureServiceInfoFromHandle(nativeGetFeatureServiceInfo(getHandle()));
  }
  private static native long nativeGetFeatureServiceInfo(long handle);

  public String getURL() {
    byte[] bytes = nativeGetURL(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetURL(long handle);

  public static CoreTask importDeltaAsync(CoreGeodatabase arg0, String arg1) {
    return CoreTask.createCoreTaskFromHandle(nativeImportDeltaAsync((arg0 != null ? arg0.getHandle() : 0), arg1));
  }
  private static native long nativeImportDeltaAsync(long arg0, String arg1);

  public CoreTask registerSyncEnabledGeodatabaseAsync(CoreGeodatabase arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeRegisterSyncEnabledGeodatabaseAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeRegisterSyncEnabledGeodatabaseAsync(long handle, long arg0);

  public CoreSyncGeodatabaseJob syncGeodatabase(CoreSyncGeodatabaseParameters arg0, CoreGeodatabase arg1) {
    // Both arguments are mapped to handles, with null becoming 0, so this overload never throws on
    // null inputs on the Java side.
    return CoreSyncGeodatabaseJob.createCoreSyncGeodatabaseJobFromHandle(nativeSyncGeodatabase(getHandle(), (arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0)));
  }
  private static native long nativeSyncGeodatabase(long handle, long arg0, long arg1);

  public CoreSyncGeodatabaseJob syncGeodatabaseWithSyncDirection(CoreSyncDirection arg0, boolean arg1, CoreGeodatabase arg2) {
    // Reads arg0 with getValue, so a null direction throws NullPointerException here; arg2 is
    // mapped to 0 when it is null.
    return CoreSyncGeodatabaseJob.createCoreSyncGeodatabaseJobFromHandle(nativeSyncGeodatabaseWithSyncDirection(getHandle(), arg0.getValue(), arg1, (arg2 != null ? arg2.getHandle() : 0)));
  }
  private static native long nativeSyncGeodatabaseWithSyncDirection(long handle, int arg0, boolean arg1, long arg2);

  public CoreTask unregisterGeodatabaseAsync(CoreGeodatabase arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeUnregisterGeodatabaseAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeUnregisterGeodatabaseAsync(long handle, long arg0);

  public CoreTask unregisterGeodatabaseWithSyncIdAsync(Object arg0) {
    // The sync id is passed as a plain Object, and native code decides which types it accepts.
    return CoreTask.createCoreTaskFromHandle(nativeUnregisterGeodatabaseWithSyncIdAsync(getHandle(), arg0));
  }
  private static native long nativeUnregisterGeodatabaseWithSyncIdAsync(long handle, Object arg0);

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

  @Override
  public String getApiKey() {
    // Native code returns the key as UTF-8 bytes; a null array becomes a null String.
    byte[] bytes = nativeGetApiKey(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }

  private static native byte[] nativeGetApiKey(long handle);

  @Override
  public void setAPIKey(String arg0) {
    // The key is passed to native code unchanged, with no conversion or null check here.
    nativeSetAPIKey(getHandle(), arg0);
  }

  private static native void nativeSetAPIKey(long handle, String arg0);
}
