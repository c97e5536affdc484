package com.sytenix.internal.jni;

public class CoreSceneSymbolAnchorPosition {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSceneSymbolAnchorPosition() {
  }

  public static CoreSceneSymbolAnchorPosition createCoreSceneSymbolAnchorPositionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSceneSymbolAnchorPosition ret = new CoreSceneSymbolAnchorPosition();
    ret.mHandle = handle;
    return ret;
  }

}
