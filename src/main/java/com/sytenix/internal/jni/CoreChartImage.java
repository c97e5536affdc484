/*
 * Wraps a native chart image handle that is reachable only through its handle factory, and exposes
 * the image it holds as a CoreImage.
 */
package com.sytenix.internal.jni;

public class CoreChartImage {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreChartImage() {
  }

  public static CoreChartImage createCoreChartImageFromHandle(long handle) {
    if (handle == 0) return null;
    CoreChartImage ret = new CoreChartImage();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Builds a new CoreImage wrapper from the returned handle on every call, or returns null when
   * that handle is 0.
   */
  public CoreImage getImage() {
    return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
  }
  private static native long nativeGetImage(long handle);
}
