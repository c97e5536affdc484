package com.sytenix.internal.jni;

public class CoreMarkerSceneSymbol {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreMarkerSceneSymbol() {
  }

  public static CoreMarkerSceneSymbol createCoreMarkerSceneSymbolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreMarkerSceneSymbol ret = new CoreMarkerSceneSymbol();
    ret.mHandle = handle;
    return ret;
  }

}
