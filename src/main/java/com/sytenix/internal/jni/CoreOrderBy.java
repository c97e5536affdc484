package com.sytenix.internal.jni;

public class CoreOrderBy {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreOrderBy() {
  }

  public static CoreOrderBy createCoreOrderByFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOrderBy ret = new CoreOrderBy();
    ret.mHandle = handle;
    return ret;
  }

}
