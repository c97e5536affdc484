package com.sytenix.internal.jni;

public class CoreVertexTool {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreVertexTool() {
  }

  public static CoreVertexTool createCoreVertexToolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreVertexTool ret = new CoreVertexTool();
    ret.mHandle = handle;
    return ret;
  }

}
