package com.sytenix.internal.jni;

public class CoreKMLSimpleFieldType {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreKMLSimpleFieldType() {
  }

  public static CoreKMLSimpleFieldType createCoreKMLSimpleFieldTypeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreKMLSimpleFieldType ret = new CoreKMLSimpleFieldType();
    ret.mHandle = handle;
    return ret;
  }

}
