package com.sytenix.internal.jni;

public class CoreFieldType {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFieldType() {
  }

  public static CoreFieldType createCoreFieldTypeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFieldType ret = new CoreFieldType();
    ret.mHandle = handle;
    return ret;
  }

}
