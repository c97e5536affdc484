package com.sytenix.internal.jni;

public class CoreMosaicMethod {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreMosaicMethod() {
  }

  public static CoreMosaicMethod createCoreMosaicMethodFromHandle(long handle) {
    if (handle == 0) return null;
    CoreMosaicMethod ret = new CoreMosaicMethod();
    ret.mHandle = handle;
    return ret;
  }

}
