package com.sytenix.internal.jni;

public class CoreTravelDirection {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreTravelDirection() {
  }

  public static CoreTravelDirection createCoreTravelDirectionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreTravelDirection ret = new CoreTravelDirection();
    ret.mHandle = handle;
    return ret;
  }

}
