/*
 * Holds the handle of a native geocode result, adopted through the factory, which returns null for
 * handle 0; dispose releases the native object and zeroes the handle, so repeated calls are
 * harmless.
 */
package com.sytenix.internal.jni;

public class CoreGeocodeResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeocodeResult() {
  }

  public static CoreGeocodeResult createCoreGeocodeResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeocodeResult ret = new CoreGeocodeResult();
    ret.mHandle = handle;
    return ret;
  }

}
