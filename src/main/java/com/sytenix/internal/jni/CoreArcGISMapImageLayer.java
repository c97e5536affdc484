/*
 * Extends CoreImageAdjustmentLayer with the CoreTimeAware members, each forwarding the inherited
 * handle to a static native method. Time extent, interval and offset reads come back as wrapped
 * handles, and the filtering flag and offset can be set.
 */
package com.sytenix.internal.jni;

public class CoreArcGISMapImageLayer extends CoreImageAdjustmentLayer implements CoreTimeAware {
  protected CoreArcGISMapImageLayer() {
  }

  /**
   * Adopts the handle without creating any native object; zero gives null.
   */
  public static CoreArcGISMapImageLayer createCoreArcGISMapImageLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcGISMapImageLayer ret = new CoreArcGISMapImageLayer();
    ret.mHandle = handle;
    return ret;
  }

  @Override
  public CoreTimeExtent getFullTimeExtent() {
    return CoreTimeExtent.createCoreTimeExtentFromHandle(nativeGetFullTimeExtent(getHandle()));
  }
  private static native long nativeGetFullTimeExtent(long handle);

  /**
   * getSupportsTimeFiltering is read-only here, while getIsTimeFilteringEnabled has a matching
   * setter; the two are separate native reads.
   */
  @Override
  public boolean getIsTimeFilteringEnabled() {
    return nativeGetIsTimeFilteringEnabled(getHandle());
  }
  private static native boolean nativeGetIsTimeFilteringEnabled(long handle);

  @Override
  public void setIsTimeFilteringEnabled(boolean value) {
    nativeSetIsTimeFilteringEnabled(getHandle(), value);
  }
  private static native void nativeSetIsTimeFilteringEnabled(long handle, boolean value);

  @Override
  public boolean getSupportsTimeFiltering() {
    return nativeGetSupportsTimeFiltering(getHandle());
  }
  private static native boolean nativeGetSupportsTimeFiltering(long handle);

  /**
   * Interval and offset are both CoreTimeValue wrappers, but only the offset has a setter.
   */
  @Override
  public CoreTimeValue getTimeInterval() {
    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeInterval(getHandle()));
  }
  private static native long nativeGetTimeInterval(long handle);

  @Override
  public CoreTimeValue getTimeOffset() {
    return CoreTimeValue.createCoreTimeValueFromHandle(nativeGetTimeOffset(getHandle()));
  }
  private static native long nativeGetTimeOffset(long handle);

  /**
   * A null offset is sent as handle 0.
   */
  @Override
  public void setTimeOffset(CoreTimeValue value) {
    nativeSetTimeOffset(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetTimeOffset(long handle, long value);

  /**
   * The listener is passed to native code as a plain Object reference.
   */
  @Override
  public void setFullTimeExtentChangedCallback(CoreFullTimeExtentChangedCallbackListener listener) {
    nativeSetFullTimeExtentChangedCallback(getHandle(), listener);
  }
  private static native void nativeSetFullTimeExtentChangedCallback(long handle, Object listener);
}
