package com.sytenix.internal.jni;

public class CoreKMLListItemType {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreKMLListItemType() {
  }

  public static CoreKMLListItemType createCoreKMLListItemTypeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreKMLListItemType ret = new CoreKMLListItemType();
    ret.mHandle = handle;
    return ret;
  }

}
