package com.sytenix.internal.jni;

public class CoreBlendRenderer extends CoreRasterRenderer {
  protected CoreBlendRenderer() {
  }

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
