/*
 * Wraps a native portal that is created from a URL string or adopted from an existing handle.
 * Besides the URL and license queries, a listener registered with setPortalInfoRequestCallback
 * works alongside setPortalInfoOrError, which passes either an info handle or an error back to
 * native code. Loading follows the shared load, retry and cancel pattern with status callbacks.
 */
package com.sytenix.internal.jni;

public class CorePortal implements CoreInstanceId, CoreLoadable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Sets no handle; the factory below assigns mHandle right after.
   */
  protected CorePortal() {
  }

  /**
   * The URL string goes to native code unchanged, with no check in Java.
   */
  public CorePortal(String url) {
    mHandle = nativeCreateWithURL(url);
  }
  private static native long nativeCreateWithURL(String url);

  /**
   * Returns null for handle 0; otherwise adopts the handle as is.
   */
  public static CorePortal createCorePortalFromHandle(long handle) {
    if (handle == 0) return null;
    CorePortal ret = new CorePortal();
    ret.mHandle = handle;
    return ret;
  }

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);

  public String getUrl() {
    // Native code returns UTF-8 bytes; null bytes give null.
    byte[] bytes = nativeGetUrl(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUrl(long handle);

  /**
   * Returns a task wrapper; the license info comes from the native task, and a handle of 0 makes
   * the factory return null.
   */
  public CoreTask fetchLicenseInfoAsync() {
    return CoreTask.createCoreTaskFromHandle(nativeFetchLicenseInfoAsync(getHandle()));
  }
  private static native long nativeFetchLicenseInfoAsync(long handle);

  /**
   * Sends both values in one call; a null info is passed as handle 0, and the Throwable is passed
   * to native code as a Java object.
   */
  public void setPortalInfoOrError(CorePortalInfo portalInfo, Throwable error) {
    nativeSetPortalInfoOrError(getHandle(), (portalInfo != null ? portalInfo.getHandle() : 0), error);
  }
  private static native void nativeSetPortalInfoOrError(long handle, long portalInfo, Throwable error);

  /**
   * The listener is passed as a plain Object, and native code decides when to call it.
   */
  public void setPortalInfoRequestCallback(CorePortalInfoRequestCallbackListener listener) {
    nativeSetPortalInfoRequestCallback(getHandle(), listener);
  }
  private static native void nativeSetPortalInfoRequestCallback(long handle, Object listener);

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

  /**
   * Only forwards to native code; results show up through the load callbacks and in getLoadStatus
   * and getLoadError.
   */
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
