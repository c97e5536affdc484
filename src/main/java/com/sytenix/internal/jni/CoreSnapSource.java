package com.sytenix.internal.jni;

public class CoreSnapSource {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSnapSource() {
  }

  public static CoreSnapSource createCoreSnapSourceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSnapSource ret = new CoreSnapSource();
    ret.mHandle = handle;
    return ret;
  }

}
