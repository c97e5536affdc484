package com.sytenix.internal.jni;

public class CoreElevationSource {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreElevationSource() {
  }

  public static CoreElevationSource createCoreElevationSourceFromHandle(long handle) {
    if (handle == 0) return null;
    CoreElevationSource ret = new CoreElevationSource();
    ret.mHandle = handle;
    return ret;
  }

}
