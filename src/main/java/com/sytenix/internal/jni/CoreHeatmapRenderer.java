/*
 * Heatmap renderer wrapper, created from a native handle by its factory.
 */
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

  public CoreRenderer clone() {
    // Returns a base CoreRenderer built from the handle that nativeClone returns, not a
    // CoreHeatmapRenderer.
    return CoreRenderer.createCoreRendererFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);
}
