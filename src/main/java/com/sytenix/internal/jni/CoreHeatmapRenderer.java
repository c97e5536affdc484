package com.sytenix.internal.jni;

public class CoreHeatmapRenderer extends CoreRenderer {
  protected CoreHeatmapRenderer() {
  }

  public static CoreHeatmapRenderer createCoreHeatmapRendererFromHandle(long handle) {
    if (handle == 0) return null;
    CoreHeatmapRenderer ret = new CoreHeatmapRenderer();
    ret.mHandle = handle;
    return ret;
  }

  public Object clone() {
    return nativeClone(getHandle());
  }
  private static native Object nativeClone(long handle);
}
