package com.sytenix.internal.jni;

public class CoreIdInfoType {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreIdInfoType() {
  }

  public static CoreIdInfoType createCoreIdInfoTypeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreIdInfoType ret = new CoreIdInfoType();
    ret.mHandle = handle;
    return ret;
  }

}
