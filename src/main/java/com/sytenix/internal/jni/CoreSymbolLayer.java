/*
 * Holds a native symbol layer handle; the factory returns null for 0, and dispose destroys a
 * nonzero handle then zeroes it.
 */
package com.sytenix.internal.jni;

public class CoreSymbolLayer {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSymbolLayer() {
  }

  public static CoreSymbolLayer createCoreSymbolLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSymbolLayer ret = new CoreSymbolLayer();
    ret.mHandle = handle;
    return ret;
  }

}
