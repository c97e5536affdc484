package com.sytenix.internal.jni;

public class CoreUniqueValueRenderer extends CoreRenderer {
  protected CoreUniqueValueRenderer() {
  }

  public CoreUniqueValueRenderer(CoreVector arg0, CoreVector arg1, Object arg2, CoreSymbol arg3) {
    mHandle = nativeCreate4((arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0), arg2, (arg3 != null ? arg3.getHandle() : 0));
  }
  private static native long nativeCreate4(long arg0, long arg1, Object arg2, long arg3);

  public static CoreUniqueValueRenderer createCoreUniqueValueRendererFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUniqueValueRenderer ret = new CoreUniqueValueRenderer();
    ret.mHandle = handle;
    return ret;
  }

}
