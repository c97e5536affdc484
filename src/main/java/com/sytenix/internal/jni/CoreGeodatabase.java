package com.sytenix.internal.jni;

public class CoreGeodatabase {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeodatabase() {
  }

  public static CoreGeodatabase createCoreGeodatabaseFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeodatabase ret = new CoreGeodatabase();
    ret.mHandle = handle;
    return ret;
  }

}
