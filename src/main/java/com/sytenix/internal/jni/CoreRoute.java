/*
 * Read-only view over a native route adopted by handle. Its polyline geometry, direction
 * maneuvers, total length and total time are all fetched from native on each call, and dispose
 * releases the handle once.
 */
package com.sytenix.internal.jni;

public class CoreRoute {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreRoute() {
  }

  public static CoreRoute createCoreRouteFromHandle(long handle) {
    if (handle == 0) return null;
    CoreRoute ret = new CoreRoute();
    ret.mHandle = handle;
    return ret;
  }

  public CorePolyline getRouteGeometry() {
    // Each call builds a fresh polyline wrapper around the handle native returns.
    return CorePolyline.createCorePolylineFromHandle(nativeGetRouteGeometry(getHandle()));
  }

  public CoreArray getDirectionManeuvers() {
    // The maneuvers come back as a generic CoreArray wrapper rather than a typed list.
    return CoreArray.createCoreArrayFromHandle(nativeGetDirectionManeuvers(getHandle()));
  }

  public double getTotalLength() {
    return nativeGetTotalLength(getHandle());
  }

  public double getTotalTime() {
    return nativeGetTotalTime(getHandle());
  }

  private static native long nativeGetRouteGeometry(long handle);
  private static native long nativeGetDirectionManeuvers(long handle);
  private static native double nativeGetTotalLength(long handle);
  private static native double nativeGetTotalTime(long handle);
}
