package com.sytenix.internal.jni;

public class CoreSymbolReferenceProperties {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSymbolReferenceProperties() {
  }

  public static CoreSymbolReferenceProperties createCoreSymbolReferencePropertiesFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSymbolReferenceProperties ret = new CoreSymbolReferenceProperties();
    ret.mHandle = handle;
    return ret;
  }

}
