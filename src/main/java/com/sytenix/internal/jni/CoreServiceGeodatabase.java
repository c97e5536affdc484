/*
 * Wraps a native service geodatabase and implements the instance-id and loadable contracts on its
 * handle. Two constructors create the native object from one or two opaque arguments plus a
 * session type code, and the factory adopts an existing handle. Version, edit and close operations
 * return CoreTask wrappers; the loadable methods forward load, retry, cancel and callback
 * registration, while getLoadStatus and getLoadError read the state. dispose zeroes the handle
 * after destroying it, so later calls pass 0.
 */
package com.sytenix.internal.jni;

public class CoreServiceGeodatabase implements CoreInstanceId, CoreLoadable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreServiceGeodatabase() {
  }

  public CoreServiceGeodatabase(Object arg0, CoreFeatureServiceSessionType arg1) {
    // arg1 must be non-null because its code is read before the native call; arg0 goes through as
    // an Object.
    mHandle = nativeCreate2(arg0, arg1.getValue());
  }
  private static native long nativeCreate2(Object arg0, int arg1);

  public CoreServiceGeodatabase(Object arg0, Object arg1, CoreFeatureServiceSessionType arg2) {
    mHandle = nativeCreate3(arg0, arg1, arg2.getValue());
  }
  private static native long nativeCreate3(Object arg0, Object arg1, int arg2);

  public static CoreServiceGeodatabase createCoreServiceGeodatabaseFromHandle(long handle) {
    // Used by CoreServiceFeatureTable.getServiceGeodatabase: returns null for 0, otherwise a new
    // wrapper on each call.
    if (handle == 0) return null;
    CoreServiceGeodatabase ret = new CoreServiceGeodatabase();
    ret.mHandle = handle;
    return ret;
  }

  public CoreTask applyEditsAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeApplyEditsAsync(getHandle()));
  }
  private static native long nativeApplyEditsAsync(long handle);

  public CoreTask closeAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeCloseAsync(getHandle()));
  }
  private static native long nativeCloseAsync(long handle);

  public CoreArrayObservable getConnectedTables() {
    return CoreArrayObservable.createCoreArrayObservableFromHandle(nativeGetConnectedTables(getHandle()));
  }
  private static native long nativeGetConnectedTables(long handle);

  public CoreTask createVersionAsync(CoreServiceVersionParameters arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeCreateVersionAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeCreateVersionAsync(long handle, long arg0);

  public String getDefaultVersionName() {
    byte[] bytes = nativeGetDefaultVersionName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDefaultVersionName(long handle);

  public CoreTask fetchVersionsAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeFetchVersionsAsync(getHandle()));
  }
  private static native long nativeFetchVersionsAsync(long handle);

  public CoreServiceFeatureTable getTable(Object arg0) {
    // The table key is passed as an Object, and the CoreServiceFeatureTable factory turns a
    // returned 0 into null.
    return CoreServiceFeatureTable.createCoreServiceFeatureTableFromHandle(nativeGetTable(getHandle(), arg0));
  }
  private static native long nativeGetTable(long handle, Object arg0);

  public boolean hasLocalEdits() {
    return nativeHasLocalEdits(getHandle());
  }
  private static native boolean nativeHasLocalEdits(long handle);

  public CorePortalItem getPortalItem() {
    return CorePortalItem.createCorePortalItemFromHandle(nativeGetPortalItem(getHandle()));
  }
  private static native long nativeGetPortalItem(long handle);

  public CoreArcGISFeatureServiceInfo getServiceInfo() {
    return CoreArcGISFeatureServiceInfo.createCoreArcGISFeatureServiceInfoFromHandle(nativeGetServiceInfo(getHandle()));
  }
  private static native long nativeGetServiceInfo(long handle);

  public CoreFeatureServiceSessionType getSessionType() {
    return CoreFeatureServiceSessionType.fromValue(nativeGetSessionType(getHandle()));
  }
  private static native int nativeGetSessionType(long handle);

  public void setSessionType(CoreFeatureServiceSessionType value) {
    // A null value throws NullPointerException before the native call.
    nativeSetSessionType(getHandle(), value.getValue());
  }
  private static native void nativeSetSessionType(long handle, int value);

  public boolean getSupportsBranchVersioning() {
    return nativeGetSupportsBranchVersioning(getHandle());
  }
  private static native boolean nativeGetSupportsBranchVersioning(long handle);

  public CoreTask switchVersionAsync(String arg0) {
    // The version name goes to native code as a Java String, while the name getters return UTF-8
    // bytes decoded here.
    return CoreTask.createCoreTaskFromHandle(nativeSwitchVersionAsync(getHandle(), arg0));
  }
  private static native long nativeSwitchVersionAsync(long handle, String arg0);

  public CoreTask undoLocalEditsAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeUndoLocalEditsAsync(getHandle()));
  }
  private static native long nativeUndoLocalEditsAsync(long handle);

  public String getUrl() {
    byte[] bytes = nativeGetUrl(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUrl(long handle);

  public String getVersionName() {
    byte[] bytes = nativeGetVersionName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetVersionName(long handle);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);

  @Override
  public CoreLoadStatus getLoadStatus() {
    // Native code returns an integer code, which CoreLoadStatus.fromValue turns into a constant.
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
    // The listener is handed to native code as an Object; this class keeps no Java field referring
    // to it.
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
    // load, retryLoad and cancelLoad return void, so in this class the load state is read only
    // through getLoadStatus, getLoadError or the registered callbacks.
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
