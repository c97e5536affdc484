package com.sytenix.internal.jni;

public class CoreDirectionsStyle {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDirectionsStyle() {
  }

  public static CoreDirectionsStyle createCoreDirectionsStyleFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDirectionsStyle ret = new CoreDirectionsStyle();
    ret.mHandle = handle;
    return ret;
  }

}
