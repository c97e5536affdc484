package com.sytenix.internal.jni;

public class CoreNetworkDirectionsSupport {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreNetworkDirectionsSupport() {
  }

  public static CoreNetworkDirectionsSupport createCoreNetworkDirectionsSupportFromHandle(long handle) {
    if (handle == 0) return null;
    CoreNetworkDirectionsSupport ret = new CoreNetworkDirectionsSupport();
    ret.mHandle = handle;
    return ret;
  }

}
