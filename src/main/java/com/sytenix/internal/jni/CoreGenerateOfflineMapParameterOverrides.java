/*
 * Holds only a native handle: the wrapper can be adopted from native code and released, and has no
 * readers or writers of its own.
 */
package com.sytenix.internal.jni;

public class CoreGenerateOfflineMapParameterOverrides {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGenerateOfflineMapParameterOverrides() {
  }

  public static CoreGenerateOfflineMapParameterOverrides createCoreGenerateOfflineMapParameterOverridesFromHandle(long handle) {
    // A zero handle yields null; the protected constructor allocates nothing, so the adopted
    // handle is the only native object.
    if (handle == 0) return null;
    CoreGenerateOfflineMapParameterOverrides ret = new CoreGenerateOfflineMapParameterOverrides();
    ret.mHandle = handle;
    return ret;
  }

}
