/*
 * Holds the handle of a native positioning definition. It is built only by adopting an existing
 * handle, and dispose calls nativeDestroy once and then zeroes the handle.
 */
package com.sytenix.internal.jni;

public class CoreIndoorPositioningDefinition {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreIndoorPositioningDefinition() {
  }

  public static CoreIndoorPositioningDefinition createCoreIndoorPositioningDefinitionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreIndoorPositioningDefinition ret = new CoreIndoorPositioningDefinition();
    ret.mHandle = handle;
    return ret;
  }

}
