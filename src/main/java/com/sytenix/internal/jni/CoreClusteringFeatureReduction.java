/*
 * Adds clustering settings to the aggregation feature-reduction wrapper: a maximum and minimum
 * symbol size and a radius, each read or written by passing the inherited handle to a static
 * native method. An instance either adopts an existing native handle through the static factory or
 * creates a new native object from a renderer through the public constructor.
 */
package com.sytenix.internal.jni;

public class CoreClusteringFeatureReduction extends CoreAggregationFeatureReduction {
  /**
   * Returns null for a zero handle; otherwise the returned wrapper owns the handle.
   */
  public static CoreClusteringFeatureReduction createCoreClusteringFeatureReductionFromHandle(long handle) {
    CoreClusteringFeatureReduction value = null;
    if (handle != 0) {
      value = new CoreClusteringFeatureReduction();
      if (value.mHandle != 0) {
        // Frees the handle through CoreFeatureReduction.nativeDestroy, the destroy that the base
        // type provides.
        CoreFeatureReduction.nativeDestroy(value.mHandle);
      }

      value.mHandle = handle;
    }

    return value;
  }

  /**
   * Private, so only the factory builds an instance without a native object and then gives it a
   * handle.
   */
  private CoreClusteringFeatureReduction() {
    super();
  }

  public double getMaxSymbolSize() {
    return nativeGetMaxSymbolSize(getHandle());
  }

  public double getMinSymbolSize() {
    return nativeGetMinSymbolSize(getHandle());
  }

  public double getRadius() {
    return nativeGetRadius(getHandle());
  }

  public void setMaxSymbolSize(double value) {
    nativeSetMaxSymbolSize(getHandle(), value);
  }

  public void setMinSymbolSize(double value) {
    nativeSetMinSymbolSize(getHandle(), value);
  }

  public void setRadius(double value) {
    nativeSetRadius(getHandle(), value);
  }

  public CoreClusteringFeatureReduction(CoreRenderer renderer) {
    // A null renderer is passed as handle zero. The handle the native side returns is owned by
    // this wrapper and is freed through the inherited disposal.
    mHandle = nativeCreateWithRenderer((renderer != null) ? renderer.getHandle() : 0);
  }

  private static native long nativeCreateWithRenderer(long renderer);

  private static native double nativeGetMaxSymbolSize(long handle);

  private static native double nativeGetMinSymbolSize(long handle);

  private static native double nativeGetRadius(long handle);

  private static native void nativeSetMaxSymbolSize(long handle, double value);

  private static native void nativeSetMinSymbolSize(long handle, double value);

  private static native void nativeSetRadius(long handle, double value);
}
