package com.sytenix.internal.jni;

public class CorePopupMedia {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CorePopupMedia() {
  }

  public static CorePopupMedia createCorePopupMediaFromHandle(long handle) {
    if (handle == 0) return null;
    CorePopupMedia ret = new CorePopupMedia();
    ret.mHandle = handle;
    return ret;
  }

}
