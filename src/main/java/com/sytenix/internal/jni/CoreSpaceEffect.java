package com.sytenix.internal.jni;

public class CoreSpaceEffect {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSpaceEffect() {
  }

  public static CoreSpaceEffect createCoreSpaceEffectFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSpaceEffect ret = new CoreSpaceEffect();
    ret.mHandle = handle;
    return ret;
  }

}
