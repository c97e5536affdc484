package com.sytenix.internal.jni;

/**
 * The handle is freed through the CoreIdInfo destroy path.
 */
public class CoreMapServiceLayerIdInfo extends CoreIdInfo {

  /**
   * A zero handle yields null. Otherwise the instance owns the handle from then on.
   */
  public static CoreMapServiceLayerIdInfo createCoreMapServiceLayerIdInfoFromHandle(long handle) {
    CoreMapServiceLayerIdInfo instance = null;
    if (handle != 0) {
      instance = new CoreMapServiceLayerIdInfo();
      if (instance.mHandle != 0)
        CoreIdInfo.nativeDestroy(instance.mHandle);
      instance.mHandle = handle;
    }
    return instance;
  }

  /**
   * Private, so instances only come from the factory with a native handle.
   */
  private CoreMapServiceLayerIdInfo() {
  }

  public boolean getDefaultVisibility() {
    return nativeGetDefaultVisibility(getHandle());
  }

  /**
   * Indicates the smallest (most zoomed in) scale denominator at which features in the service
   * will be visible.
   * Examples: the value of 18055.954822 corresponds to scale of 1:18,055.954822, which is
   * very zoomed in; the value of 1155581108.577 corresponds to 1:1,155,581,108.577,
   * which is a very zoomed out world view.
   *
   * @return Scale denominator of the smallest (most zoomed in) scale on the map server service
   * layer.
   */
  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }

  public long getParentLayerId() {
    return nativeGetParentLayerId(getHandle());
  }

  public CoreArcGISMapServiceSublayerType getServiceType() {
    // Maps the native integer code to the enum through fromValue.
    return CoreArcGISMapServiceSublayerType.fromValue(nativeGetServiceType(getHandle()));
  }

  public CoreArray getSublayerIds() {
    // Wraps a new native array handle in a CoreArray.
    return CoreArray.createFromHandle(nativeGetSublayerIds(getHandle()));
  }

  private static native boolean nativeGetDefaultVisibility(long handle);

  private static native double nativeGetMaxScale(long handle);

  private static native double nativeGetMinScale(long handle);

  private static native long nativeGetParentLayerId(long handle);

  private static native int nativeGetServiceType(long handle);

  private static native long nativeGetSublayerIds(long handle);
}
