package com.sytenix.internal.jni;

public class CoreGridLabelPosition {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGridLabelPosition() {
  }

  public static CoreGridLabelPosition createCoreGridLabelPositionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGridLabelPosition ret = new CoreGridLabelPosition();
    ret.mHandle = handle;
    return ret;
  }

}
