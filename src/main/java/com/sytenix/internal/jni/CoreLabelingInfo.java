package com.sytenix.internal.jni;

public class CoreLabelingInfo {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLabelingInfo() {
  }

  public static CoreLabelingInfo createCoreLabelingInfoFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLabelingInfo ret = new CoreLabelingInfo();
    ret.mHandle = handle;
    return ret;
  }

}
