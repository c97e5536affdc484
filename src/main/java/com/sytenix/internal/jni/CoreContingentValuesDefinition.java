/*
 * Wraps a native definition handle and implements CoreLoadable by forwarding every loading call to
 * native code. load, retryLoad and cancelLoad drive loading. Two setters hand listener objects to
 * the native object, and getLoadStatus and getLoadError read the current state on each call.
 * getFieldGroups returns the field groups as a new CoreArray wrapper, or null when the native
 * handle is 0.
 */
package com.sytenix.internal.jni;

public class CoreContingentValuesDefinition implements CoreLoadable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreContingentValuesDefinition() {
  }

  public static CoreContingentValuesDefinition createCoreContingentValuesDefinitionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreContingentValuesDefinition ret = new CoreContingentValuesDefinition();
    ret.mHandle = handle;
    return ret;
  }

  public CoreArray getFieldGroups() {
    return CoreArray.createCoreArrayFromHandle(nativeGetFieldGroups(getHandle()));
  }
  private static native long nativeGetFieldGroups(long handle);

  @Override
  public CoreLoadStatus getLoadStatus() {
    // Converts the native integer through CoreLoadStatus.fromValue on every call; the status is
    // never stored in this wrapper.
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  private static native int nativeGetLoadStatus(long handle);

  @Override
  public CoreError getLoadError() {
    // Returns a new CoreError wrapper, or null when the native side reports handle 0.
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }
  private static native long nativeGetLoadError(long handle);

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
    // The listener is handed over as a plain Object, and this class keeps no Java reference to it.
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
