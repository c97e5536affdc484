package com.sytenix.internal.jni;

public class CoreItem {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreItem() {
  }

  public static CoreItem createCoreItemFromHandle(long handle) {
    if (handle == 0) return null;
    CoreItem ret = new CoreItem();
    ret.mHandle = handle;
    return ret;
  }

}
