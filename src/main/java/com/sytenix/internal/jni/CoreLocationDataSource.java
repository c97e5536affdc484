package com.sytenix.internal.jni;

public class CoreLocationDataSource {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLocationDataSource() {
  }

  public static CoreLocationDataSource createCoreLocationDataSourceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLocationDataSource ret = new CoreLocationDataSource();
    ret.mHandle = handle;
    return ret;
  }

}
