package com.sytenix.internal.jni;

public class CorePopupDateFormat {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CorePopupDateFormat() {
  }

  public static CorePopupDateFormat createCorePopupDateFormatFromHandle(long handle) {
    if (handle == 0) return null;
    CorePopupDateFormat ret = new CorePopupDateFormat();
    ret.mHandle = handle;
    return ret;
  }

}
