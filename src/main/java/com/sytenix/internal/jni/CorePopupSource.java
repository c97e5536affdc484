package com.sytenix.internal.jni;

public class CorePopupSource {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CorePopupSource() {
  }

  public static CorePopupSource createCorePopupSourceFromHandle(long handle) {
    if (handle == 0) return null;
    CorePopupSource ret = new CorePopupSource();
    ret.mHandle = handle;
    return ret;
  }

}
