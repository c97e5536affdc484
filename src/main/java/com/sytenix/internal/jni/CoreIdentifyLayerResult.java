/*
 * Exposes one native identify result for a layer: an error, the matching geo-elements, the layer
 * content, popups and nested sublayer results. Each is fetched by handle and wrapped anew on every
 * call. dispose frees the native result and zeroes the handle.
 */
package com.sytenix.internal.jni;

public class CoreIdentifyLayerResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreIdentifyLayerResult() {
  }

  public static CoreIdentifyLayerResult createCoreIdentifyLayerResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreIdentifyLayerResult ret = new CoreIdentifyLayerResult();
    ret.mHandle = handle;
    return ret;
  }

  public CoreError getError() {
    // A zero error handle yields null, so a null return means native code supplied no error
    // object.
    return CoreError.createCoreErrorFromHandle(nativeGetError(getHandle()));
  }
  private static native long nativeGetError(long handle);

  public CoreArray getGeoElements() {
    return CoreArray.createCoreArrayFromHandle(nativeGetGeoElements(getHandle()));
  }
  private static native long nativeGetGeoElements(long handle);

  public CoreElement getLayerContent() {
    return CoreElement.createCoreElementFromHandle(nativeGetLayerContent(getHandle()));
  }
  private static native long nativeGetLayerContent(long handle);

  public CoreArray getPopups() {
    return CoreArray.createCoreArrayFromHandle(nativeGetPopups(getHandle()));
  }
  private static native long nativeGetPopups(long handle);

  public CoreArray getSublayerResults() {
    // Sublayer results come back as a native array wrapper, or as null for a zero handle.
    return CoreArray.createCoreArrayFromHandle(nativeGetSublayerResults(getHandle()));
  }
  private static native long nativeGetSublayerResults(long handle);
}
