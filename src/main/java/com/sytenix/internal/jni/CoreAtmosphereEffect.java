package com.sytenix.internal.jni;

public class CoreAtmosphereEffect {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreAtmosphereEffect() {
  }

  public static CoreAtmosphereEffect createCoreAtmosphereEffectFromHandle(long handle) {
    if (handle == 0) return null;
    CoreAtmosphereEffect ret = new CoreAtmosphereEffect();
    ret.mHandle = handle;
    return ret;
  }

}
