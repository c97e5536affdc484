package com.sytenix.internal.jni;

public class CoreSlopeType {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSlopeType() {
  }

  public static CoreSlopeType createCoreSlopeTypeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSlopeType ret = new CoreSlopeType();
    ret.mHandle = handle;
    return ret;
  }

}
