package com.sytenix.internal.jni;

public class CorePictureFillSymbolLayer {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CorePictureFillSymbolLayer() {
  }

  public static CorePictureFillSymbolLayer createCorePictureFillSymbolLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CorePictureFillSymbolLayer ret = new CorePictureFillSymbolLayer();
    ret.mHandle = handle;
    return ret;
  }

}
