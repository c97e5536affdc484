/*
 * Wraps a native set of chart image options: legend generation, pixel width and height, screen
 * scale and style. Each getter reads its value from the native object on every call and each
 * setter writes the value back, so nothing is cached on the Java side. Width and height have
 * getters but no setters in this class.
 */
package com.sytenix.internal.jni;

public class CoreChartImageParameters {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreChartImageParameters() {
  }

  /**
   * Both arguments go to the native constructor as untyped Objects, with no checking on the Java
   * side.
   */
  public CoreChartImageParameters(Object arg0, Object arg1) {
    mHandle = nativeCreate2(arg0, arg1);
  }
  private static native long nativeCreate2(Object arg0, Object arg1);

  public static CoreChartImageParameters createCoreChartImageParametersFromHandle(long handle) {
    if (handle == 0) return null;
    CoreChartImageParameters ret = new CoreChartImageParameters();
    ret.mHandle = handle;
    return ret;
  }

  public boolean getGenerateLegend() {
    return nativeGetGenerateLegend(getHandle());
  }
  private static native boolean nativeGetGenerateLegend(long handle);

  public int getHeight() {
    return nativeGetHeight(getHandle());
  }
  private static native int nativeGetHeight(long handle);

  public float getScreenScale() {
    return nativeGetScreenScale(getHandle());
  }
  private static native float nativeGetScreenScale(long handle);

  /**
   * Converts the native code through CoreChartImageStyle.fromValue, so any code other than 0, 1 or
   * 2 throws.
   */
  public CoreChartImageStyle getStyle() {
    return CoreChartImageStyle.fromValue(nativeGetStyle(getHandle()));
  }
  private static native int nativeGetStyle(long handle);

  public int getWidth() {
    return nativeGetWidth(getHandle());
  }
  private static native int nativeGetWidth(long handle);

  public void setGenerateLegend(Object arg0) {
    nativeSetGenerateLegend(getHandle(), arg0);
  }
  private static native void nativeSetGenerateLegend(long handle, Object arg0);

  public void setScreenScale(Object arg0) {
    nativeSetScreenScale(getHandle(), arg0);
  }
  private static native void nativeSetScreenScale(long handle, Object arg0);

  /**
   * A null style throws NullPointerException from getValue before the native setter runs.
   */
  public void setStyle(CoreChartImageStyle arg0) {
    nativeSetStyle(getHandle(), arg0.getValue());
  }
  private static native void nativeSetStyle(long handle, int arg0);
}
