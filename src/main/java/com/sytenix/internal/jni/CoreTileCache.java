/*
 * Owns a native tile cache handle with no operations beyond factory adoption, getHandle and
 * dispose, which destroys a nonzero handle once and zeroes it.
 */
package com.sytenix.internal.jni;

public class CoreTileCache {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreTileCache() {
  }

  public static CoreTileCache createCoreTileCacheFromHandle(long handle) {
    if (handle == 0) return null;
    CoreTileCache ret = new CoreTileCache();
    ret.mHandle = handle;
    return ret;
  }
}
