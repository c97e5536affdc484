package com.sytenix.internal.jni;

public class CoreBlendRenderer {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreBlendRenderer() {
  }

  public static CoreBlendRenderer createCoreBlendRendererFromHandle(long handle) {
    if (handle == 0) return null;
    CoreBlendRenderer ret = new CoreBlendRenderer();
    ret.mHandle = handle;
    return ret;
  }

}
