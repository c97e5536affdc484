/*
 * Wraps a native feature service handle that implements the loadable contract. load, retryLoad and
 * cancelLoad forward to native, and the load status, load error and two callback listeners are
 * read or set through the same handle. The service info and the custom parameters dictionary are
 * fetched on demand through wrapper factories that map a zero handle to null.
 */
package com.sytenix.internal.jni;

public class CoreOGCFeatureService implements CoreLoadable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    // Zeroing the handle after destroy makes repeated dispose calls harmless; getters called after
    // dispose pass handle 0 to native.
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreOGCFeatureService() {
  }

  /**
   * The argument is handed to native as a plain Object, not converted to a handle as the other
   * wrappers' arguments are.
   */
  public CoreOGCFeatureService(Object arg0) {
    mHandle = nativeCreateWithObject(arg0);
  }
  private static native long nativeCreateWithObject(Object arg0);

  /**
   * Returns null for handle 0; otherwise the given handle is adopted without creating a native
   * object.
   */
  public static CoreOGCFeatureService createCoreOGCFeatureServiceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOGCFeatureService ret = new CoreOGCFeatureService();
    ret.mHandle = handle;
    return ret;
  }

  public CoreDictionary getCustomParameters() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetCustomParameters(getHandle()));
  }
  private static native long nativeGetCustomParameters(long handle);

  public CoreOGCFeatureServiceInfo getServiceInfo() {
    // Each call builds a new wrapper around the handle native returns; a zero handle yields null.
    return CoreOGCFeatureServiceInfo.createCoreOGCFeatureServiceInfoFromHandle(nativeGetServiceInfo(getHandle()));
  }
  private static native long nativeGetServiceInfo(long handle);

  public String getUrl() {
    byte[] bytes = nativeGetUrl(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUrl(long handle);

  @Override
  public CoreLoadStatus getLoadStatus() {
    // The int status from native is converted with CoreLoadStatus.fromValue.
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
    // The listener is passed to native as a Java object, not as a handle.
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
