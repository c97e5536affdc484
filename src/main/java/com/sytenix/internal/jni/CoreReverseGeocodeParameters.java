/*
 * Wraps native reverse geocode parameters, either newly created by the public constructor or
 * adopted from a handle by the factory. dispose releases the current handle once.
 */
package com.sytenix.internal.jni;

public class CoreReverseGeocodeParameters {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreReverseGeocodeParameters() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreReverseGeocodeParameters createCoreReverseGeocodeParametersFromHandle(long handle) {
    if (handle == 0) return null;
    CoreReverseGeocodeParameters ret = new CoreReverseGeocodeParameters();
    // The constructor has already allocated a native object; it is destroyed here so that adopting
    // the given handle does not leave it unreleased.
    if (ret.mHandle != 0) CoreReverseGeocodeParameters.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

}
