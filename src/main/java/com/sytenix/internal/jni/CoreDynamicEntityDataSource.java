package com.sytenix.internal.jni;

public class CoreDynamicEntityDataSource {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDynamicEntityDataSource() {
  }

  public static CoreDynamicEntityDataSource createCoreDynamicEntityDataSourceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDynamicEntityDataSource ret = new CoreDynamicEntityDataSource();
    ret.mHandle = handle;
    return ret;
  }

}
