package com.sytenix.internal.jni;

public class CoreSnapState {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSnapState() {
  }

  public static CoreSnapState createCoreSnapStateFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSnapState ret = new CoreSnapState();
    ret.mHandle = handle;
    return ret;
  }

}
