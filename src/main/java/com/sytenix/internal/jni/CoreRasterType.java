package com.sytenix.internal.jni;

public class CoreRasterType {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreRasterType() {
  }

  public static CoreRasterType createCoreRasterTypeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreRasterType ret = new CoreRasterType();
    ret.mHandle = handle;
    return ret;
  }

}
