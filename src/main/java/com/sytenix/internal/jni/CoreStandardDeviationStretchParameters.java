package com.sytenix.internal.jni;

/**
 * Parameters used to stretch the values of an image by a number of standard deviations
 */
public class CoreStandardDeviationStretchParameters extends
    CoreStretchParameters {

  private static native long nativeCreateWithFactor(double factor);

  private static native double nativeGetFactor(long jptr);

  /**
   * Instantiates a new core standard deviation stretch parameters.
   *
   * @param handle the native handle
   */
  public static CoreStandardDeviationStretchParameters createCoreStandardDeviationStretchParametersFromHandle(
      long handle) {
    // A zero handle yields null. Otherwise the wrapper takes ownership, and release goes through
    // CoreStretchParameters.nativeDestroy.
    CoreStandardDeviationStretchParameters instance = null;
    if (handle != 0) {
      instance = new CoreStandardDeviationStretchParameters();
      if (instance.mHandle != 0) {
        CoreStretchParameters.nativeDestroy(instance.mHandle);
      }
      instance.mHandle = handle;
    }

    return instance;
  }

  /**
   * Factor used to modify the number of standard deviations
   */
  public double getFactor() {

    return nativeGetFactor(getHandle());
  }

  /**
   * Instantiates a new core standard deviation stretch parameters.
   *
   * @param factor number of standard deviations to stretch the band
   */
  public CoreStandardDeviationStretchParameters(double factor) {

    // mHandle is inherited from CoreStretchParameters, and this constructor fills it.
    mHandle = nativeCreateWithFactor(factor);
  }

  /**
   * This is private, so instances come only from the factory or the factor constructor.
   */
  private CoreStandardDeviationStretchParameters() {
  }
}
