package com.sytenix.internal.jni;

public class CorePresetColorRampType {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CorePresetColorRampType() {
  }

  public static CorePresetColorRampType createCorePresetColorRampTypeFromHandle(long handle) {
    if (handle == 0) return null;
    CorePresetColorRampType ret = new CorePresetColorRampType();
    ret.mHandle = handle;
    return ret;
  }

}
