package com.sytenix.internal.jni;

public class CoreSceneViewTilingScheme {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSceneViewTilingScheme() {
  }

  public static CoreSceneViewTilingScheme createCoreSceneViewTilingSchemeFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSceneViewTilingScheme ret = new CoreSceneViewTilingScheme();
    ret.mHandle = handle;
    return ret;
  }

}
