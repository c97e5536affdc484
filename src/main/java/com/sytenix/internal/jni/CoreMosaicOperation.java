package com.sytenix.internal.jni;

public class CoreMosaicOperation {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreMosaicOperation() {
  }

  public static CoreMosaicOperation createCoreMosaicOperationFromHandle(long handle) {
    if (handle == 0) return null;
    CoreMosaicOperation ret = new CoreMosaicOperation();
    ret.mHandle = handle;
    return ret;
  }

}
