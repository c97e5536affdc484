/*
 * Exposes a native KML label style, a kind of color style, whose scale is read and set through the
 * stored handle.
 */
package com.sytenix.internal.jni;

public class CoreKMLLabelStyle extends CoreKMLColorStyle {
  private CoreKMLLabelStyle() {
  }

  public static CoreKMLLabelStyle createCoreKMLLabelStyleFromHandle(long handle) {
    CoreKMLLabelStyle instance = null;
    // Zero yields null instead of an instance.
    if (handle != 0) {
      instance = new CoreKMLLabelStyle();
      if (instance.mHandle != 0)
        CoreKMLColorStyle.nativeDestroy(instance.mHandle);
      instance.mHandle = handle;
    }

    return instance;
  }

  private native static double nativeGetScale(long handle);

  /**
   * Gets or sets the scale of the label.
   *
   */
  public double getScale() {
    return nativeGetScale(getHandle());
  }

  private native static void nativeSetScale(long handle, double scale);

  public void setScale(double scale) {
    nativeSetScale(getHandle(), scale);
  }

  private static native long nativeCreateWithColorAndScale(long colorHandle, double scale);

  public CoreKMLLabelStyle(CoreColor color, double scale) {
    // A null color is sent as handle zero along with the scale.
    mHandle = nativeCreateWithColorAndScale(color == null ? 0 : color.getHandle(), scale);
  }

}
