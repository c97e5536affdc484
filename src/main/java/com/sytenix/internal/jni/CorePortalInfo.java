/*
 * Owns a native portal-info handle, created from a JSON string or adopted from an existing handle
 * by the factory; dispose destroys a non-zero handle and zeroes the field.
 */
package com.sytenix.internal.jni;

public class CorePortalInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CorePortalInfo() {
  }

  public CorePortalInfo(String json) {
    mHandle = nativeCreateWithJSON(json);
  }
  private static native long nativeCreateWithJSON(String json);

  public static CorePortalInfo createCorePortalInfoFromHandle(long handle) {
    // A zero handle yields null rather than an empty wrapper.
    if (handle == 0) return null;
    CorePortalInfo ret = new CorePortalInfo();
    ret.mHandle = handle;
    return ret;
  }

}
