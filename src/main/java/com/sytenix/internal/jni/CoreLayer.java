package com.sytenix.internal.jni;

public class CoreLayer {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreLayer() {
  }

  public static CoreLayer createCoreLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLayer ret = new CoreLayer();
    ret.mHandle = handle;
    return ret;
  }

}
