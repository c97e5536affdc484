/*
 * Wraps a native polygon handle. The factory adopts any nonzero handle, and toPolyline converts
 * the polygon through native code and wraps the result as a CorePolyline.
 */
package com.sytenix.internal.jni;

/**
 * A native polygon.
 */
public class CorePolygon extends CoreMultipart {

  protected CorePolygon() {
  }

  public static CorePolygon createCorePolygonFromHandle(long handle) {
    CorePolygon ret = null;
    if (handle != 0) {
      ret = new CorePolygon();
      if (ret.mHandle != 0) {
        CoreGeometry.nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }

  /**
   * If native code returns handle 0, the polyline factory yields null.
   */
  public CorePolyline toPolyline() {
    return CorePolyline.createCorePolylineFromHandle(nativeToPolyline(getHandle()));
  }
  private static native long nativeToPolyline(long handle);
}
