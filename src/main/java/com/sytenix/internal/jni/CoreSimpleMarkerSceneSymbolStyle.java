package com.sytenix.internal.jni;

public class CoreSimpleMarkerSceneSymbolStyle {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSimpleMarkerSceneSymbolStyle() {
  }

  public static CoreSimpleMarkerSceneSymbolStyle createCoreSimpleMarkerSceneSymbolStyleFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSimpleMarkerSceneSymbolStyle ret = new CoreSimpleMarkerSceneSymbolStyle();
    ret.mHandle = handle;
    return ret;
  }

}
