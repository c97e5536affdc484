/*
 * Holds a native stretch parameters handle that dispose frees once. The protected constructor
 * allocates nothing, so the factory supplies the handle, returning null for 0.
 */
package com.sytenix.internal.jni;

public class CoreStretchParameters {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreStretchParameters() {
  }

  public static CoreStretchParameters createCoreStretchParametersFromHandle(long handle) {
    if (handle == 0) return null;
    CoreStretchParameters ret = new CoreStretchParameters();
    ret.mHandle = handle;
    return ret;
  }

}
