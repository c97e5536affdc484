/*
 * Holds only a native handle, which is adopted from native code and released by dispose, with no
 * accessors here.
 */
package com.sytenix.internal.jni;

public class CoreGenerateOfflineMapParameters {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGenerateOfflineMapParameters() {
  }

  public static CoreGenerateOfflineMapParameters createCoreGenerateOfflineMapParametersFromHandle(long handle) {
    // A zero handle yields null; otherwise the handle is adopted with no allocation.
    if (handle == 0) return null;
    CoreGenerateOfflineMapParameters ret = new CoreGenerateOfflineMapParameters();
    ret.mHandle = handle;
    return ret;
  }

}
