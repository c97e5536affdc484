package com.sytenix.internal.jni;

public class CoreMapView {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreMapView() {
  }

  public static CoreMapView createCoreMapViewFromHandle(long handle) {
    if (handle == 0) return null;
    CoreMapView ret = new CoreMapView();
    ret.mHandle = handle;
    return ret;
  }

}
