package com.sytenix.internal.jni;

public class CoreFloorFacility {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFloorFacility() {
  }

  public static CoreFloorFacility createCoreFloorFacilityFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFloorFacility ret = new CoreFloorFacility();
    ret.mHandle = handle;
    return ret;
  }

}
