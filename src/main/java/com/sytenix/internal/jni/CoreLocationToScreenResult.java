/*
 * Wraps a native result of mapping a location to the screen. It exposes the screen point as a
 * double array and a visibility code mapped through CoreSceneLocationVisibility.
 */
package com.sytenix.internal.jni;

public class CoreLocationToScreenResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLocationToScreenResult() {
  }

  /**
   * Zero returns null; otherwise the protected constructor creates nothing and the handle is
   * adopted.
   */
  public static CoreLocationToScreenResult createCoreLocationToScreenResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLocationToScreenResult ret = new CoreLocationToScreenResult();
    ret.mHandle = handle;
    return ret;
  }

  public double[] getScreenPoint() {
    // The array comes straight from native code, and its length is not checked here.
    return nativeGetScreenPoint(getHandle());
  }
  private static native double[] nativeGetScreenPoint(long handle);

  public CoreSceneLocationVisibility getVisibility() {
    return CoreSceneLocationVisibility.fromValue(nativeGetVisibility(getHandle()));
  }
  private static native int nativeGetVisibility(long handle);
}
