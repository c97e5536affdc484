package com.sytenix.internal.jni;

public class CoreStretchRenderer {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreStretchRenderer() {
  }

  public static CoreStretchRenderer createCoreStretchRendererFromHandle(long handle) {
    if (handle == 0) return null;
    CoreStretchRenderer ret = new CoreStretchRenderer();
    ret.mHandle = handle;
    return ret;
  }

}
