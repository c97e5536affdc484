/*
 * Holds a native OAuth token-info handle. A zero handle gives null from the factory, and dispose
 * destroys a non-zero handle and then sets it to zero.
 */
package com.sytenix.internal.jni;

public class CoreOAuthUserTokenInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreOAuthUserTokenInfo() {
  }

  public static CoreOAuthUserTokenInfo createCoreOAuthUserTokenInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOAuthUserTokenInfo ret = new CoreOAuthUserTokenInfo();
    ret.mHandle = handle;
    return ret;
  }

}
