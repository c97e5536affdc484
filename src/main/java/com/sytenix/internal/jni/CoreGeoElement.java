package com.sytenix.internal.jni;

public class CoreGeoElement {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeoElement() {
  }

  public static CoreGeoElement createCoreGeoElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeoElement ret = new CoreGeoElement();
    ret.mHandle = handle;
    return ret;
  }

}
