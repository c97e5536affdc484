package com.sytenix.internal.jni;

public class CoreTileImageFormat {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreTileImageFormat() {
  }

  public static CoreTileImageFormat createCoreTileImageFormatFromHandle(long handle) {
    if (handle == 0) return null;
    CoreTileImageFormat ret = new CoreTileImageFormat();
    ret.mHandle = handle;
    return ret;
  }

}
