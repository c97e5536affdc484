/*
 * Wraps a native polyline handle; the factory returns null for 0, and otherwise destroys any
 * handle the superclass constructor set before it adopts the given one.
 */
package com.sytenix.internal.jni;

/**
 * A native polyline.
 */
public class CorePolyline extends CoreMultipart {

  protected CorePolyline() {
  }

  public static CorePolyline createCorePolylineFromHandle(long handle) {
    CorePolyline ret = null;
    if (handle != 0) {
      ret = new CorePolyline();
      if (ret.mHandle != 0) {
        CoreGeometry.nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }
}
