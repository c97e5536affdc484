/*
 * Wraps a native overlay held by a long handle. The public constructor creates a native object,
 * the factory adopts an existing handle, and dispose passes the handle to nativeDestroy and then
 * zeroes it.
 */
package com.sytenix.internal.jni;

public class CoreImageOverlay {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreImageOverlay() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreImageOverlay createCoreImageOverlayFromHandle(long handle) {
    if (handle == 0) return null;
    CoreImageOverlay ret = new CoreImageOverlay();
    // The no-argument constructor has already called nativeCreate, so that new object is destroyed
    // here before the given handle replaces it.
    if (ret.mHandle != 0) CoreImageOverlay.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

}
