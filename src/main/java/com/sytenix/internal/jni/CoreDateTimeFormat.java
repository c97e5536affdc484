package com.sytenix.internal.jni;

public class CoreDateTimeFormat {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDateTimeFormat() {
  }

  public static CoreDateTimeFormat createCoreDateTimeFormatFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDateTimeFormat ret = new CoreDateTimeFormat();
    ret.mHandle = handle;
    return ret;
  }

}
