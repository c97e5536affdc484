package com.sytenix.internal.jni;

public class CoreUtilityNetwork {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityNetwork() {
  }

  public static CoreUtilityNetwork createCoreUtilityNetworkFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityNetwork ret = new CoreUtilityNetwork();
    ret.mHandle = handle;
    return ret;
  }

}
