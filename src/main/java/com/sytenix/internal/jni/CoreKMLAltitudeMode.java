package com.sytenix.internal.jni;

public class CoreKMLAltitudeMode {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreKMLAltitudeMode() {
  }

  public static CoreKMLAltitudeMode createCoreKMLAltitudeModeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreKMLAltitudeMode ret = new CoreKMLAltitudeMode();
    ret.mHandle = handle;
    return ret;
  }

}
