/*
 * Holds a native size estimate by handle and reads its file size and tile count from native on
 * each call, with nothing cached in Java.
 */
package com.sytenix.internal.jni;

public class CoreEstimateTileCacheSizeResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Frees the native object and zeroes the handle, so a second call is a no-op and later getters
   * pass 0 to native.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreEstimateTileCacheSizeResult() {
  }

  public static CoreEstimateTileCacheSizeResult createCoreEstimateTileCacheSizeResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreEstimateTileCacheSizeResult ret = new CoreEstimateTileCacheSizeResult();
    ret.mHandle = handle;
    return ret;
  }

  public long getFileSize() {
    return nativeGetFileSize(getHandle());
  }
  private static native long nativeGetFileSize(long handle);

  public long getTileCount() {
    return nativeGetTileCount(getHandle());
  }
  private static native long nativeGetTileCount(long handle);
}
