/*
 * Wraps a native blend renderer, a subtype of the hillshade renderer. It is built from an
 * elevation raster, six vectors, a color ramp, several numeric settings and a slope type. The
 * getters read back the color ramp, the elevation raster and six CoreArray value sets from native
 * code: gammas, no-data values, and source and output minimum and maximum values.
 */
package com.sytenix.internal.jni;

public class CoreBlendRenderer extends CoreHillshadeRenderer {
  protected CoreBlendRenderer() {
  }

  public CoreBlendRenderer(CoreRaster arg0, CoreVector arg1, CoreVector arg2, CoreVector arg3, CoreVector arg4, CoreVector arg5, CoreVector arg6, CoreColorRamp arg7, double arg8, double arg9, double arg10, CoreSlopeType arg11, double arg12, double arg13, int arg14) {
    // Object arguments become handles, with null sent as 0. The slope type, however, is read
    // through getValue, so a null arg11 throws NullPointerException before native code runs. The
    // doubles and the final int are passed unchanged.
    mHandle = nativeCreate1((arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0), (arg2 != null ? arg2.getHandle() : 0), (arg3 != null ? arg3.getHandle() : 0), (arg4 != null ? arg4.getHandle() : 0), (arg5 != null ? arg5.getHandle() : 0), (arg6 != null ? arg6.getHandle() : 0), (arg7 != null ? arg7.getHandle() : 0), arg8, arg9, arg10, arg11.getValue(), arg12, arg13, arg14);
  }
  private static native long nativeCreate1(long arg0, long arg1, long arg2, long arg3, long arg4, long arg5, long arg6, long arg7, double arg8, double arg9, double arg10, int arg11, double arg12, double arg13, int arg14);

  /**
   * Adopts an existing handle; zero gives null.
   */
  public static CoreBlendRenderer createCoreBlendRendererFromHandle(long handle) {
    if (handle == 0) return null;
    CoreBlendRenderer ret = new CoreBlendRenderer();
    ret.mHandle = handle;
    return ret;
  }

  public CoreColorRamp getColorRamp() {
    return CoreColorRamp.createCoreColorRampFromHandle(nativeGetColorRamp(getHandle()));
  }
  private static native long nativeGetColorRamp(long handle);

  public CoreRaster getElevationRaster() {
    return CoreRaster.createCoreRasterFromHandle(nativeGetElevationRaster(getHandle()));
  }
  private static native long nativeGetElevationRaster(long handle);

  public CoreArray getGammas() {
    // Each array getter wraps the native handle it receives through the CoreArray factory.
    return CoreArray.createCoreArrayFromHandle(nativeGetGammas(getHandle()));
  }
  private static native long nativeGetGammas(long handle);

  public CoreArray getNoDataValues() {
    return CoreArray.createCoreArrayFromHandle(nativeGetNoDataValues(getHandle()));
  }
  private static native long nativeGetNoDataValues(long handle);

  public CoreArray getOutputMaxValues() {
    return CoreArray.createCoreArrayFromHandle(nativeGetOutputMaxValues(getHandle()));
  }
  private static native long nativeGetOutputMaxValues(long handle);

  public CoreArray getOutputMinValues() {
    return CoreArray.createCoreArrayFromHandle(nativeGetOutputMinValues(getHandle()));
  }
  private static native long nativeGetOutputMinValues(long handle);

  public CoreArray getSourceMaxValues() {
    return CoreArray.createCoreArrayFromHandle(nativeGetSourceMaxValues(getHandle()));
  }
  private static native long nativeGetSourceMaxValues(long handle);

  public CoreArray getSourceMinValues() {
    return CoreArray.createCoreArrayFromHandle(nativeGetSourceMinValues(getHandle()));
  }
  private static native long nativeGetSourceMinValues(long handle);
}
