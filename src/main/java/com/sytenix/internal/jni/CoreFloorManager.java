/*
 * Wraps a native object that gives sites, facilities and levels as CoreArrays along with three
 * CoreLayer objects, and implements the CoreLoadable contract. Each call forwards the handle to a
 * static native method and wraps the result, so every getter returns a fresh wrapper. Loading is
 * driven through load, retryLoad and cancelLoad, and progress is read through getLoadStatus,
 * getLoadError and the two listeners.
 */
package com.sytenix.internal.jni;

public class CoreFloorManager implements CoreInstanceId, CoreLoadable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * The zero check stops a second dispose from destroying the same native object twice.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFloorManager() {
  }

  public static CoreFloorManager createCoreFloorManagerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFloorManager ret = new CoreFloorManager();
    ret.mHandle = handle;
    return ret;
  }

  public CoreArray getFacilities() {
    return CoreArray.createCoreArrayFromHandle(nativeGetFacilities(getHandle()));
  }
  private static native long nativeGetFacilities(long handle);

  /**
   * Layer wrappers come from CoreLayer.createFromHandle rather than from a per-type factory.
   */
  public CoreLayer getFacilityLayer() {
    return CoreLayer.createFromHandle(nativeGetFacilityLayer(getHandle()));
  }
  private static native long nativeGetFacilityLayer(long handle);

  public CoreLayer getLevelLayer() {
    return CoreLayer.createFromHandle(nativeGetLevelLayer(getHandle()));
  }
  private static native long nativeGetLevelLayer(long handle);

  public CoreArray getLevels() {
    return CoreArray.createCoreArrayFromHandle(nativeGetLevels(getHandle()));
  }
  private static native long nativeGetLevels(long handle);

  public CoreLayer getSiteLayer() {
    return CoreLayer.createFromHandle(nativeGetSiteLayer(getHandle()));
  }
  private static native long nativeGetSiteLayer(long handle);

  public CoreArray getSites() {
    return CoreArray.createCoreArrayFromHandle(nativeGetSites(getHandle()));
  }
  private static native long nativeGetSites(long handle);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);

  /**
   * The native int status is mapped through CoreLoadStatus.fromValue on each call.
   */
  @Override
  public CoreLoadStatus getLoadStatus() {
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  private static native int nativeGetLoadStatus(long handle);

  /**
   * The error handle is wrapped through CoreError's factory.
   */
  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }
  private static native long nativeGetLoadError(long handle);

  /**
   * The listener is passed to native code as a plain Object; no reference is stored on the Java
   * side.
   */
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
   * Starts loading in native code; retryLoad and cancelLoad below act on the same handle.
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
