/*
 * Wraps a native route task info object by its handle: the factory adopts a nonzero handle, and
 * getTravelModes passes that handle to native code and wraps the vector handle it returns.
 */
package com.sytenix.internal.jni;

public class CoreRouteTaskInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    // Zeroing the handle after destroying it makes a second dispose call skip the native destroy.
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreRouteTaskInfo() {
  }

  public static CoreRouteTaskInfo createCoreRouteTaskInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreRouteTaskInfo ret = new CoreRouteTaskInfo();
    ret.mHandle = handle;
    return ret;
  }

  public CoreVector getTravelModes() {
    return CoreVector.createCoreVectorFromHandle(nativeGetTravelModes(getHandle()));
  }

  private static native long nativeGetTravelModes(long handle);
}
