/*
 * Wraps a native device handle; createOGL builds one through native code and wraps it, returning
 * null if the handle is 0.
 */
package com.sytenix.internal.jni;

public class CoreDevice {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * A second call does nothing, because the handle is zeroed after the first destroy. The native
   * object is freed only through this method.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDevice() {
  }

  public static CoreDevice createCoreDeviceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDevice ret = new CoreDevice();
    ret.mHandle = handle;
    return ret;
  }

  public static CoreDevice createOGL() {
    return CoreDevice.createCoreDeviceFromHandle(nativeCreateOGL());
  }
  private static native long nativeCreateOGL();
}
