package com.sytenix.internal.jni;

public class CoreLocatorTask {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLocatorTask() {
  }

  public static CoreLocatorTask createCoreLocatorTaskFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLocatorTask ret = new CoreLocatorTask();
    ret.mHandle = handle;
    return ret;
  }

}
