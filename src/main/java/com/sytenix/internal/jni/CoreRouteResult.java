/*
 * Adopts a native route result handle and exposes its routes as a CoreArray wrapper, built anew on
 * each getRoutes call. dispose releases the handle once and zeroes it.
 */
package com.sytenix.internal.jni;

public class CoreRouteResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreRouteResult() {
  }

  public static CoreRouteResult createCoreRouteResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreRouteResult ret = new CoreRouteResult();
    ret.mHandle = handle;
    return ret;
  }

  public CoreArray getRoutes() {
    // Each call asks native again, so no Java-side list is cached.
    return CoreArray.createCoreArrayFromHandle(nativeGetRoutes(getHandle()));
  }

  private static native long nativeGetRoutes(long handle);
}
