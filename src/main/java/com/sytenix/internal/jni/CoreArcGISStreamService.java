package com.sytenix.internal.jni;

public class CoreArcGISStreamService {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreArcGISStreamService() {
  }

  public static CoreArcGISStreamService createCoreArcGISStreamServiceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcGISStreamService ret = new CoreArcGISStreamService();
    ret.mHandle = handle;
    return ret;
  }

}
