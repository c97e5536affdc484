package com.sytenix.internal.jni;

public class CorePictureFillSymbol {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CorePictureFillSymbol() {
  }

  public static CorePictureFillSymbol createCorePictureFillSymbolFromHandle(long handle) {
    if (handle == 0) return null;
    CorePictureFillSymbol ret = new CorePictureFillSymbol();
    ret.mHandle = handle;
    return ret;
  }

}
