package com.sytenix.internal.jni;

/**
 * Defines the stretch type settings at which the underlying pixel values of the raster
 * dataset are mapped between minimum and maximum values.
 */
public class CoreMinMaxStretchParameters extends CoreStretchParameters {
  private static native long nativeCreateWithMinValuesAndMaxValues(long minValues,
      long maxValues);

  private static native long nativeGetMaxValues(long handle);

  private static native long nativeGetMinValues(long handle);

  /**
   * Specifies the maximum values before scaling the actual raster values.
   *
   * @return the maximum values before scaling the actual raster values
   */
  public CoreArray getMaxValues() {
    return com.sytenix.internal.jni.CoreArray.createFromHandle(nativeGetMaxValues(this.getHandle()));
  }

  /**
   * Specifies the minimum values before scaling the actual raster values.
   *
   * @return the minimum values before scaling the actual raster values
   */
  public CoreArray getMinValues() {
    return com.sytenix.internal.jni.CoreArray.createFromHandle(nativeGetMinValues(this.getHandle()));
  }

  /**
   * Creates a Core min max stretch parameters using a handle.
   *
   * @param handle the handle of the type CoreMinMaxStretchParameters
   * @return an instance of the CoreMinMaxStretchParameters class
   */
  public static CoreMinMaxStretchParameters createCoreMinMaxStretchParametersFromHandle(
      long handle) {
    CoreMinMaxStretchParameters instance = null;
    if (handle != 0) {
      // The private constructor plus the destroy check below mean the adopted handle replaces any
      // native object the superclass constructor made.
      instance = new CoreMinMaxStretchParameters();
      if (instance.mHandle != 0) {
        CoreStretchParameters.nativeDestroy(instance.mHandle);
      }
      instance.mHandle = handle;
    }
    return instance;
  }

  /**
   * Each null vector is sent as handle 0. Values go in as CoreVector and come back from the
   * getters as CoreArray.
   */
  public CoreMinMaxStretchParameters(CoreVector minValues, CoreVector maxValues) {
    mHandle = nativeCreateWithMinValuesAndMaxValues(minValues != null ? minValues.getHandle() : 0, maxValues != null ? maxValues.getHandle() : 0);
  }

  /**
   * Reachable only from the handle factory.
   */
  private CoreMinMaxStretchParameters() {
  }
}
