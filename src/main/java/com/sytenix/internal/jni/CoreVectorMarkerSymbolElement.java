package com.sytenix.internal.jni;

public class CoreVectorMarkerSymbolElement {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreVectorMarkerSymbolElement() {
  }

  public static CoreVectorMarkerSymbolElement createCoreVectorMarkerSymbolElementFromHandle(long handle) {
    if (handle == 0) return null;
    CoreVectorMarkerSymbolElement ret = new CoreVectorMarkerSymbolElement();
    ret.mHandle = handle;
    return ret;
  }

}
