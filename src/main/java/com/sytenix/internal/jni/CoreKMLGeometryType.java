package com.sytenix.internal.jni;

public class CoreKMLGeometryType {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreKMLGeometryType() {
  }

  public static CoreKMLGeometryType createCoreKMLGeometryTypeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreKMLGeometryType ret = new CoreKMLGeometryType();
    ret.mHandle = handle;
    return ret;
  }

}
