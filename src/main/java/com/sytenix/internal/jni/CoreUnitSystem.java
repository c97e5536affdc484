package com.sytenix.internal.jni;

public class CoreUnitSystem {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUnitSystem() {
  }

  public static CoreUnitSystem createCoreUnitSystemFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUnitSystem ret = new CoreUnitSystem();
    ret.mHandle = handle;
    return ret;
  }

}
