package com.sytenix.internal.jni;

public class CoreKMLGeometryObjectType {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreKMLGeometryObjectType() {
  }

  public static CoreKMLGeometryObjectType createCoreKMLGeometryObjectTypeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreKMLGeometryObjectType ret = new CoreKMLGeometryObjectType();
    ret.mHandle = handle;
    return ret;
  }

}
