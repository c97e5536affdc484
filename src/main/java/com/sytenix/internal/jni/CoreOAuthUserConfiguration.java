/*
 * Holds a native OAuth user configuration handle. The factory returns null for a zero handle, and
 * dispose destroys a non-zero handle once and then resets the field to zero.
 */
package com.sytenix.internal.jni;

public class CoreOAuthUserConfiguration {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreOAuthUserConfiguration() {
  }

  public static CoreOAuthUserConfiguration createCoreOAuthUserConfigurationFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOAuthUserConfiguration ret = new CoreOAuthUserConfiguration();
    ret.mHandle = handle;
    return ret;
  }

}
