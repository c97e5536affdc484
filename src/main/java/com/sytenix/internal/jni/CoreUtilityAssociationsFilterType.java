package com.sytenix.internal.jni;

public class CoreUtilityAssociationsFilterType {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityAssociationsFilterType() {
  }

  public static CoreUtilityAssociationsFilterType createCoreUtilityAssociationsFilterTypeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityAssociationsFilterType ret = new CoreUtilityAssociationsFilterType();
    ret.mHandle = handle;
    return ret;
  }

}
