package com.sytenix.internal.jni;

public class CoreKMLGraphicType {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreKMLGraphicType() {
  }

  public static CoreKMLGraphicType createCoreKMLGraphicTypeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreKMLGraphicType ret = new CoreKMLGraphicType();
    ret.mHandle = handle;
    return ret;
  }

}
