/*
 * Bare handle holder for an ENC feature with no accessors. CoreENCLayer.selectFeature sends its
 * handle, or 0 when it is null, and dispose destroys the native object once.
 */
package com.sytenix.internal.jni;

public class CoreENCFeature {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreENCFeature() {
  }

  public static CoreENCFeature createCoreENCFeatureFromHandle(long handle) {
    if (handle == 0) return null;
    CoreENCFeature ret = new CoreENCFeature();
    ret.mHandle = handle;
    return ret;
  }
}
