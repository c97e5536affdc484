package com.sytenix.internal.jni;

public class CoreTimeUnit {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreTimeUnit() {
  }

  public static CoreTimeUnit createCoreTimeUnitFromHandle(long handle) {
    if (handle == 0) return null;
    CoreTimeUnit ret = new CoreTimeUnit();
    ret.mHandle = handle;
    return ret;
  }

}
