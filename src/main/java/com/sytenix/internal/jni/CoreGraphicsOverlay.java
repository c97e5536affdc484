package com.sytenix.internal.jni;

public class CoreGraphicsOverlay {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGraphicsOverlay() {
  }

  public static CoreGraphicsOverlay createCoreGraphicsOverlayFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGraphicsOverlay ret = new CoreGraphicsOverlay();
    ret.mHandle = handle;
    return ret;
  }

}
