/*
 * Wraps a native dynamic entity data source and operates it from Java. Observations are added with
 * addObservation. Connecting, disconnecting, deleting entities, purging and querying each start in
 * native code and come back as CoreTask wrappers. Connection and load state are read back as enums
 * and CoreError objects. Listeners for connection, load and entity events are handed to native
 * code. The setConnectionStatusAndError, setConnectionStatusAndErrorWithReconnect and
 * setLoadInfoAndError methods push status, info and error objects into the native object. Loading
 * follows the CoreLoadable methods load, retryLoad and cancelLoad.
 */
package com.sytenix.internal.jni;

public class CoreDynamicEntityDataSource implements CoreLoadable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreDynamicEntityDataSource() {
    // Creates a native object immediately, which dispose must later release.
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreDynamicEntityDataSource createCoreDynamicEntityDataSourceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDynamicEntityDataSource ret = new CoreDynamicEntityDataSource();
    // The constructor call above just made a native object; destroying it here keeps it from being
    // orphaned when the given handle replaces it.
    if (ret.mHandle != 0) nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public void addObservation(CoreGeometry arg0, CoreDictionary arg1) {
    // A null geometry or attribute dictionary is sent as handle 0; both handles go in one native
    // call.
    nativeAddObservation(getHandle(), (arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native void nativeAddObservation(long handle, long arg0, long arg1);

  public CoreTask connectAsync() {
    // Returns the native task as a CoreTask; no result is awaited in this method.
    return CoreTask.createCoreTaskFromHandle(nativeConnectAsync(getHandle()));
  }
  private static native long nativeConnectAsync(long handle);

  public CoreError getConnectionError() {
    // The connection error and status are separate native reads, so they are fetched one after the
    // other, not together.
    return CoreError.createCoreErrorFromHandle(nativeGetConnectionError(getHandle()));
  }
  private static native long nativeGetConnectionError(long handle);

  public CoreConnectionStatus getConnectionStatus() {
    return CoreConnectionStatus.fromValue(nativeGetConnectionStatus(getHandle()));
  }
  private static native int nativeGetConnectionStatus(long handle);

  public CoreTask deleteEntityAsync(String arg0) {
    // arg0 is passed as a Java String; nothing here checks it for null or empty before the native
    // call.
    return CoreTask.createCoreTaskFromHandle(nativeDeleteEntityAsync(getHandle(), arg0));
  }
  private static native long nativeDeleteEntityAsync(long handle, String arg0);

  public CoreTask disconnectAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeDisconnectAsync(getHandle()));
  }
  private static native long nativeDisconnectAsync(long handle);

  public int getMaximumReconnectionAttempts() {
    // Reads the current native setting each time; there is no Java-side copy.
    return nativeGetMaximumReconnectionAttempts(getHandle());
  }
  private static native int nativeGetMaximumReconnectionAttempts(long handle);

  public void setMaximumReconnectionAttempts(int value) {
    // The value goes to native code unchecked; negative counts are not rejected here.
    nativeSetMaximumReconnectionAttempts(getHandle(), value);
  }
  private static native void nativeSetMaximumReconnectionAttempts(long handle, int value);

  public CoreDynamicEntityDataSourceType getObjectType() {
    return CoreDynamicEntityDataSourceType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  public CoreTask purgeAllAsync() {
    // Like the other async methods, it hands back the native task wrapper rather than a completed
    // result.
    return CoreTask.createCoreTaskFromHandle(nativePurgeAllAsync(getHandle()));
  }
  private static native long nativePurgeAllAsync(long handle);

  public CoreDynamicEntityDataSourcePurgeOptions getPurgeOptions() {
    // Returns a wrapper around the native purge options handle obtained at call time.
    return CoreDynamicEntityDataSourcePurgeOptions.createCoreDynamicEntityDataSourcePurgeOptionsFromHandle(nativeGetPurgeOptions(getHandle()));
  }
  private static native long nativeGetPurgeOptions(long handle);

  public CoreTask queryDynamicEntitiesAsync(CoreDynamicEntityQueryParameters arg0) {
    // Null query parameters are sent as handle 0.
    return CoreTask.createCoreTaskFromHandle(nativeQueryDynamicEntitiesAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeQueryDynamicEntitiesAsync(long handle, long arg0);

  public double getReconnectionInterval() {
    return nativeGetReconnectionInterval(getHandle());
  }
  private static native double nativeGetReconnectionInterval(long handle);

  public void setReconnectionInterval(double value) {
    // Any double, including a negative value or NaN, is passed without checking.
    nativeSetReconnectionInterval(getHandle(), value);
  }
  private static native void nativeSetReconnectionInterval(long handle, double value);

  public void setConnectionStatusAndError(CoreConnectionStatus arg0, int arg1, Object arg2) {
    // arg0 must not be null, because getValue is called on it first; arg1 and arg2 pass to native
    // code unchanged.
    nativeSetConnectionStatusAndError(getHandle(), arg0.getValue(), arg1, arg2);
  }
  private static native void nativeSetConnectionStatusAndError(long handle, int arg0, int arg1, Object arg2);

  public void setConnectionStatusAndErrorWithReconnect(CoreConnectionStatus arg0, Object arg1, boolean arg2) {
    // arg0 is converted with getValue and so must be non-null; arg1 is passed as an Object and
    // arg2 as given.
    nativeSetConnectionStatusAndErrorWithReconnect(getHandle(), arg0.getValue(), arg1, arg2);
  }
  private static native void nativeSetConnectionStatusAndErrorWithReconnect(long handle, int arg0, Object arg1, boolean arg2);

  public void setLoadInfoAndError(CoreDynamicEntityDataSourceInfo arg0, Object arg1) {
    // A null info object becomes handle 0; arg1 is handed over as a plain Object.
    nativeSetLoadInfoAndError(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1);
  }
  private static native void nativeSetLoadInfoAndError(long handle, long arg0, Object arg1);

  public void setConnectionStatusChangedEventCallback(CoreConnectionStatusChangedCallbackListener listener) {
    // Each event setter below makes one native call for its event type and hands the listener over
    // as an Object; the Java side keeps no reference to it.
    nativeSetConnectionStatusChangedEventCallback(getHandle(), listener);
  }
  private static native void nativeSetConnectionStatusChangedEventCallback(long handle, Object listener);

  public void setConnectionRequestedEventCallback(CoreConnectionRequestedCallbackListener listener) {
    nativeSetConnectionRequestedEventCallback(getHandle(), listener);
  }
  private static native void nativeSetConnectionRequestedEventCallback(long handle, Object listener);

  public void setDisconnectionRequestedEventCallback(CoreDisconnectionRequestedCallbackListener listener) {
    nativeSetDisconnectionRequestedEventCallback(getHandle(), listener);
  }
  private static native void nativeSetDisconnectionRequestedEventCallback(long handle, Object listener);

  public void setDynamicEntityObservationPurgedEventCallback(CoreDynamicEntityObservationPurgedCallbackListener listener) {
    nativeSetDynamicEntityObservationPurgedEventCallback(getHandle(), listener);
  }
  private static native void nativeSetDynamicEntityObservationPurgedEventCallback(long handle, Object listener);

  public void setDynamicEntityObservationReceivedEventCallback(CoreDynamicEntityObservationReceivedCallbackListener listener) {
    nativeSetDynamicEntityObservationReceivedEventCallback(getHandle(), listener);
  }
  private static native void nativeSetDynamicEntityObservationReceivedEventCallback(long handle, Object listener);

  public void setDynamicEntityPurgedEventCallback(CoreDynamicEntityPurgedCallbackListener listener) {
    nativeSetDynamicEntityPurgedEventCallback(getHandle(), listener);
  }
  private static native void nativeSetDynamicEntityPurgedEventCallback(long handle, Object listener);

  public void setDynamicEntityReceivedEventCallback(CoreDynamicEntityReceivedCallbackListener listener) {
    nativeSetDynamicEntityReceivedEventCallback(getHandle(), listener);
  }
  private static native void nativeSetDynamicEntityReceivedEventCallback(long handle, Object listener);

  public void setLoadRequestedEventCallback(CoreLoadRequestedCallbackListener listener) {
    nativeSetLoadRequestedEventCallback(getHandle(), listener);
  }
  private static native void nativeSetLoadRequestedEventCallback(long handle, Object listener);

  @Override
  public CoreLoadStatus getLoadStatus() {
    // Load state lives in native code; this class holds no copy, so each call reads it fresh.
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  private static native int nativeGetLoadStatus(long handle);

  @Override
  public CoreError getLoadError() {
    // The load error is wrapped from whatever handle native code returns.
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }
  private static native long nativeGetLoadError(long handle);

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
    // The load status and done-loading listeners are registered through two separate native calls.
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
    // load, retryLoad and cancelLoad each only forward the handle; how a load already in progress
    // is treated is decided in native code.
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
