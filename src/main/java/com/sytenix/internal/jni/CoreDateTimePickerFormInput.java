package com.sytenix.internal.jni;

public class CoreDateTimePickerFormInput {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDateTimePickerFormInput() {
  }

  public static CoreDateTimePickerFormInput createCoreDateTimePickerFormInputFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDateTimePickerFormInput ret = new CoreDateTimePickerFormInput();
    ret.mHandle = handle;
    return ret;
  }

}
