/*
 * Wraps a native background grid handle and exposes its color, grid line color, line width, grid
 * size and visibility through getters and setters that are forwarded to native code. An instance
 * is either built from two colors and two floats or adopted from an existing handle. dispose frees
 * the native object at most once.
 */
package com.sytenix.internal.jni;

public class CoreBackgroundGrid {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Left empty so the handle factory can set mHandle without allocating a native object.
   */
  protected CoreBackgroundGrid() {
  }

  /**
   * Both colors are passed by handle, with null sent as 0. The two floats are passed unchanged.
   */
  public CoreBackgroundGrid(CoreColor arg0, CoreColor arg1, float arg2, float arg3) {
    mHandle = nativeCreate4((arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0), arg2, arg3);
  }
  private static native long nativeCreate4(long arg0, long arg1, float arg2, float arg3);

  /**
   * Adopts the given handle; a zero handle yields null.
   */
  public static CoreBackgroundGrid createCoreBackgroundGridFromHandle(long handle) {
    if (handle == 0) return null;
    CoreBackgroundGrid ret = new CoreBackgroundGrid();
    ret.mHandle = handle;
    return ret;
  }

  public CoreColor getColor() {
    return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
  }
  private static native long nativeGetColor(long handle);

  public void setColor(CoreColor value) {
    // Passing a null color sends handle 0 to native code.
    nativeSetColor(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetColor(long handle, long value);

  public CoreColor getGridLineColor() {
    return CoreColor.createCoreColorFromHandle(nativeGetGridLineColor(getHandle()));
  }
  private static native long nativeGetGridLineColor(long handle);

  public void setGridLineColor(CoreColor value) {
    nativeSetGridLineColor(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetGridLineColor(long handle, long value);

  public float getGridLineWidth() {
    return nativeGetGridLineWidth(getHandle());
  }
  private static native float nativeGetGridLineWidth(long handle);

  public void setGridLineWidth(float value) {
    nativeSetGridLineWidth(getHandle(), value);
  }
  private static native void nativeSetGridLineWidth(long handle, float value);

  public float getGridSize() {
    return nativeGetGridSize(getHandle());
  }
  private static native float nativeGetGridSize(long handle);

  public void setGridSize(float value) {
    nativeSetGridSize(getHandle(), value);
  }
  private static native void nativeSetGridSize(long handle, float value);

  /**
   * The hash comes from native code for the native object. It is separate from hashCode, which
   * this class does not override.
   */
  public long hash() {
    return nativeHash(getHandle());
  }
  private static native long nativeHash(long handle);

  public boolean isVisible() {
    return nativeIsVisible(getHandle());
  }
  private static native boolean nativeIsVisible(long handle);

  public void setVisible(boolean value) {
    nativeSetVisible(getHandle(), value);
  }
  private static native void nativeSetVisible(long handle, boolean value);
}
