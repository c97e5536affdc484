package com.sytenix.internal.jni;

public class CoreServiceImageTiledLayer {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreServiceImageTiledLayer() {
  }

  public static CoreServiceImageTiledLayer createCoreServiceImageTiledLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreServiceImageTiledLayer ret = new CoreServiceImageTiledLayer();
    ret.mHandle = handle;
    return ret;
  }

}
