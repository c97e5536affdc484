/*
 * Wraps a native elevation source through a handle, exposing its enabled flag, name, type and
 * instance identifier, plus the load cycle. load, retryLoad and cancelLoad drive loading,
 * getLoadStatus and getLoadError report on it, and the two callback setters register listeners
 * with the native side. Every method reads mHandle at call time, so calls made after dispose pass
 * 0.
 */
package com.sytenix.internal.jni;

public class CoreElevationSource implements CoreInstanceId, CoreLoadable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Zeroing mHandle makes a second dispose a no-op.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreElevationSource() {
  }

  /**
   * Returns null for handle 0; otherwise the new wrapper adopts the handle, and dispose later
   * destroys it.
   */
  public static CoreElevationSource createCoreElevationSourceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreElevationSource ret = new CoreElevationSource();
    ret.mHandle = handle;
    return ret;
  }

  public boolean getIsEnabled() {
    return nativeGetIsEnabled(getHandle());
  }
  private static native boolean nativeGetIsEnabled(long handle);

  /**
   * The name arrives as UTF-8 bytes, and a null array from native code gives a null name.
   */
  public String getName() {
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetName(long handle);

  /**
   * fromValue throws UnsupportedOperationException for any code it does not map.
   */
  public CoreElevationSourceType getObjectType() {
    return CoreElevationSourceType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  public void setIsEnabled(boolean arg0) {
    nativeSetIsEnabled(getHandle(), arg0);
  }
  private static native void nativeSetIsEnabled(long handle, boolean arg0);

  public void setName(String arg0) {
    nativeSetName(getHandle(), arg0);
  }
  private static native void nativeSetName(long handle, String arg0);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);

  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  private static native int nativeGetLoadStatus(long handle);

  @Override
  public CoreError getLoadError() {
    // Returns null when native code reports handle 0.
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }
  private static native long nativeGetLoadError(long handle);

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
    // The listener goes to native code as a plain Object, so its interface type is checked only
    // here in Java.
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
