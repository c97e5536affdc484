/*
 * Owns a native basemap and fulfils the loadable and instance-id contracts by forwarding each call
 * to a static native method with its handle. A basemap is built from an item, parsed from JSON or
 * adopted from a handle, and toJSON serializes it back. Load status and load error are read from
 * native code. load, retryLoad and cancelLoad are forwarded unchanged, and listeners for status
 * changes and completion are registered through the two callback setters.
 */
package com.sytenix.internal.jni;

public class CoreBasemap implements CoreLoadable, CoreInstanceId {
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
   * Left empty so the factory and fromJSON can attach an existing handle without allocating a
   * native object.
   */
  protected CoreBasemap() {
  }

  public static CoreBasemap createCoreBasemapFromHandle(long handle) {
    if (handle == 0) return null;
    CoreBasemap ret = new CoreBasemap();
    ret.mHandle = handle;
    return ret;
  }

  public CoreBasemap(CoreItem item) {
    // A null item is sent as handle 0.
    mHandle = nativeCreateWithItem((item != null ? item.getHandle() : 0));
  }
  private static native long nativeCreateWithItem(long item);

  public static CoreBasemap fromJSON(String json) {
    // If native parsing returns handle 0, the factory makes this method return null.
    return CoreBasemap.createCoreBasemapFromHandle(nativeFromJSON(json));
  }
  private static native long nativeFromJSON(String json);

  public String toJSON() {
    // The JSON comes back as UTF-8 bytes; a null array gives a null String.
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeToJSON(long handle);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);

  public CoreVector getBaseLayers() {
    return CoreVector.createCoreVectorFromHandle(nativeGetBaseLayers(getHandle()));
  }
  private static native long nativeGetBaseLayers(long handle);

  public CoreVector getReferenceLayers() {
    return CoreVector.createCoreVectorFromHandle(nativeGetReferenceLayers(getHandle()));
  }
  private static native long nativeGetReferenceLayers(long handle);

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
    // The listener object is passed to native code unchanged.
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
