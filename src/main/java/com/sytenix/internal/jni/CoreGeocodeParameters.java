/*
 * Wraps a native geocode-parameters object by its handle. The public constructor allocates the
 * object, and dispose releases it and then sets the handle to zero, so a second call to dispose
 * does nothing.
 */
package com.sytenix.internal.jni;

public class CoreGeocodeParameters {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreGeocodeParameters() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreGeocodeParameters createCoreGeocodeParametersFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeocodeParameters ret = new CoreGeocodeParameters();
    // The no-argument constructor has already allocated a native object, so that object is
    // destroyed here before the given handle is adopted; without this step it would never be
    // released.
    if (ret.mHandle != 0) CoreGeocodeParameters.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

}
