/*
 * Wraps a native stretch renderer through the handle inherited from its raster-renderer parent. It
 * reads the statistics-estimation flag, the gamma array, the stretch parameters and the renderer
 * type from native code.
 */
package com.sytenix.internal.jni;

public class CoreBaseStretchRenderer extends CoreRasterRenderer {
  protected CoreBaseStretchRenderer() {
  }

  public static CoreBaseStretchRenderer createCoreBaseStretchRendererFromHandle(long handle) {
    if (handle == 0) return null;
    CoreBaseStretchRenderer ret = new CoreBaseStretchRenderer();
    ret.mHandle = handle;
    return ret;
  }

  public boolean getEstimateStatistics() {
    return nativeGetEstimateStatistics(getHandle());
  }
  private static native boolean nativeGetEstimateStatistics(long handle);

  public CoreArray getGammas() {
    return CoreArray.createCoreArrayFromHandle(nativeGetGammas(getHandle()));
  }
  private static native long nativeGetGammas(long handle);

  public CoreRasterRendererType getObjectType() {
    // The native integer is mapped through CoreRasterRendererType.fromValue, so any code that enum
    // does not know is handled by that method.
    return CoreRasterRendererType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  public CoreStretchParameters getStretchParameters() {
    return CoreStretchParameters.createCoreStretchParametersFromHandle(nativeGetStretchParameters(getHandle()));
  }
  private static native long nativeGetStretchParameters(long handle);
}
