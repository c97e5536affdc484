package com.sytenix.internal.jni;

public class CorePansharpenType {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CorePansharpenType() {
  }

  public static CorePansharpenType createCorePansharpenTypeFromHandle(long handle) {
    if (handle == 0) return null;
    CorePansharpenType ret = new CorePansharpenType();
    ret.mHandle = handle;
    return ret;
  }

}
