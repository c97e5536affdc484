package com.sytenix.internal.jni;

public class CoreBaseStretchRenderer {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreBaseStretchRenderer() {
  }

  public static CoreBaseStretchRenderer createCoreBaseStretchRendererFromHandle(long handle) {
    if (handle == 0) return null;
    CoreBaseStretchRenderer ret = new CoreBaseStretchRenderer();
    ret.mHandle = handle;
    return ret;
  }

}
