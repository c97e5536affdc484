package com.sytenix.internal.jni;

public class CoreUnsupportedRenderer extends CoreRenderer {
  protected CoreUnsupportedRenderer() {
  }

  public static CoreUnsupportedRenderer createCoreUnsupportedRendererFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUnsupportedRenderer ret = new CoreUnsupportedRenderer();
    ret.mHandle = handle;
    return ret;
  }

  public Object clone() {
    return nativeClone(getHandle());
  }
  private static native Object nativeClone(long handle);
}
