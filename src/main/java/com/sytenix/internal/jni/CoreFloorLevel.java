package com.sytenix.internal.jni;

public class CoreFloorLevel {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFloorLevel() {
  }

  public static CoreFloorLevel createCoreFloorLevelFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFloorLevel ret = new CoreFloorLevel();
    ret.mHandle = handle;
    return ret;
  }

}
