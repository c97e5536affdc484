package com.sytenix.internal.jni;

public class CoreSimpleLineSymbolMarkerPlacement {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSimpleLineSymbolMarkerPlacement() {
  }

  public static CoreSimpleLineSymbolMarkerPlacement createCoreSimpleLineSymbolMarkerPlacementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSimpleLineSymbolMarkerPlacement ret = new CoreSimpleLineSymbolMarkerPlacement();
    ret.mHandle = handle;
    return ret;
  }

}
