/*
 * Exposes a native KML icon style, a kind of color style, through getters and setters that pass
 * the stored handle to static native methods. The icon and hot spot travel as handles of
 * CoreKMLIcon and CoreKMLImageCoordinate wrappers: setters send zero for null, and getters return
 * null when native code returns zero, otherwise a new wrapper.
 */
package com.sytenix.internal.jni;

public class CoreKMLIconStyle extends CoreKMLColorStyle {
  private CoreKMLIconStyle() {
  }

  public static CoreKMLIconStyle createCoreKMLIconStyleFromHandle(long handle) {
    CoreKMLIconStyle instance = null;
    // Zero yields null; a non-zero handle is adopted by a new instance.
    if (handle != 0) {
      instance = new CoreKMLIconStyle();
      if (instance.mHandle != 0)
        CoreKMLColorStyle.nativeDestroy(instance.mHandle);
      instance.mHandle = handle;
    }

    return instance;
  }

  private native static double nativeGetHeading(long handle);

  /**
   * Gets or sets the icon heading.
   *
   */
  public double getHeading() {
    return nativeGetHeading(getHandle());
  }

  private native static void nativeSetHeading(long handle, double heading);

  public void setHeading(double heading) {
    nativeSetHeading(getHandle(), heading);
  }

  private native static long nativeGetHotSpot(long handle);

  /**
   * The icon hot spot.
   *
   */
  public CoreKMLImageCoordinate getHotSpot() {
    // Each call builds a separate CoreKMLImageCoordinate around the returned handle.
    return CoreKMLImageCoordinate.createCoreKMLImageCoordinateFromHandle(nativeGetHotSpot(getHandle()));
  }

  private native static void nativeSetHotSpot(long handle, long hotSpot);

  public void setHotSpot(CoreKMLImageCoordinate hotSpot) {
    nativeSetHotSpot(getHandle(), hotSpot == null ? 0 : hotSpot.getHandle());
  }

  private native static long nativeGetIcon(long handle);

  /**
   * The icon.
   *
   */
  public CoreKMLIcon getIcon() {
    return CoreKMLIcon.createCoreKMLIconFromHandle(nativeGetIcon(getHandle()));
  }

  private native static void nativeSetIcon(long handle, long icon);

  public void setIcon(CoreKMLIcon icon) {
    nativeSetIcon(getHandle(), icon == null ? 0 : icon.getHandle());
  }

  private native static double nativeGetScale(long handle);

  /**
   * Gets or sets the scale of the icon.
   *
   */
  public double getScale() {
    return nativeGetScale(getHandle());
  }

  private native static void nativeSetScale(long handle, double scale);

  public void setScale(double scale) {
    nativeSetScale(getHandle(), scale);
  }

  private static native long nativeCreateWithIconAndScale(long iconHandle, double scale);

  public CoreKMLIconStyle(CoreKMLIcon icon, double scale) {
    // A null icon is sent as handle zero, and the scale is passed unchanged.
    mHandle = nativeCreateWithIconAndScale(icon == null ? 0 : icon.getHandle(), scale);
  }

}
