/*
 * Holds only a native handle, adopted through the factory and released once by dispose.
 */
package com.sytenix.internal.jni;

public class CoreGenerateOfflineMapResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGenerateOfflineMapResult() {
  }

  public static CoreGenerateOfflineMapResult createCoreGenerateOfflineMapResultFromHandle(long handle) {
    // A zero handle yields null; otherwise the handle is adopted as is.
    if (handle == 0) return null;
    CoreGenerateOfflineMapResult ret = new CoreGenerateOfflineMapResult();
    ret.mHandle = handle;
    return ret;
  }

}
