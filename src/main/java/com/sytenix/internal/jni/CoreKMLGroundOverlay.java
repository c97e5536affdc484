/*
 * Exposes a native KML ground overlay through paired getters and setters that each pass the stored
 * handle straight to a static native method. Object-valued properties cross the boundary as
 * handles: setters send zero for null, and getters wrap the returned handle in a new Java object.
 * Instances are built either by adopting an existing handle or by creating a new native overlay
 * from a geometry and an icon.
 */
package com.sytenix.internal.jni;

public class CoreKMLGroundOverlay extends CoreKMLNode {
  /**
   * Private, so outside code gets instances only from the factory or the public constructor.
   */
  private CoreKMLGroundOverlay() {
  }

  public static CoreKMLGroundOverlay createCoreKMLGroundOverlayFromHandle(long handle) {
    CoreKMLGroundOverlay instance = null;
    // Zero yields null; otherwise the new instance takes the given handle.
    if (handle != 0) {
      instance = new CoreKMLGroundOverlay();
      if (instance.mHandle != 0)
        CoreKMLNode.nativeDestroy(instance.mHandle);
      instance.mHandle = handle;
    }

    return instance;
  }

  private native static double nativeGetAltitude(long handle);

  /**
   * Gets or sets the altitude of the ground overlay.
   *
   */
  public double getAltitude() {
    return nativeGetAltitude(getHandle());
  }

  private native static void nativeSetAltitude(long handle, double altitude);

  public void setAltitude(double altitude) {
    nativeSetAltitude(getHandle(), altitude);
  }

  private native static int nativeGetAltitudeMode(long handle);

  /**
   * Gets or sets the altitude mode of the ground overlay.
   *
   */
  public CoreKMLAltitudeMode getAltitudeMode() {
    return CoreKMLAltitudeMode.fromValue(nativeGetAltitudeMode(getHandle()));
  }

  private native static void nativeSetAltitudeMode(long handle, int altitudeMode);

  public void setAltitudeMode(CoreKMLAltitudeMode altitudeMode) {
    // The enum is sent as its int value, so a null mode throws before any native call.
    nativeSetAltitudeMode(getHandle(), altitudeMode.getValue());
  }

  private native static long nativeGetColor(long handle);

  /**
   * Gets or sets the color of the ground overlay.
   *
   */
  public CoreColor getColor() {
    return CoreColor.createFromHandle(nativeGetColor(getHandle()));
  }

  private native static void nativeSetColor(long handle, long color);

  public void setColor(CoreColor color) {
    // A null color is sent as handle zero.
    nativeSetColor(getHandle(), color == null ? 0 : color.getHandle());
  }

  private native static int nativeGetDrawOrder(long handle);

  /**
   * Gets or sets the draw order of the ground overlay.
   *
   */
  public int getDrawOrder() {
    return nativeGetDrawOrder(getHandle());
  }

  private native static void nativeSetDrawOrder(long handle, int drawOrder);

  public void setDrawOrder(int drawOrder) {
    nativeSetDrawOrder(getHandle(), drawOrder);
  }

  private native static long nativeGetGeometry(long handle);

  /**
   * The geometry of the ground overlay.
   *
   */
  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }

  private native static void nativeSetGeometry(long handle, long geometry);

  public void setGeometry(CoreGeometry geometry) {
    nativeSetGeometry(getHandle(), geometry == null ? 0 : geometry.getHandle());
  }

  private native static long nativeGetIcon(long handle);

  /**
   * An icon that maps to the KML icon element.
   *
   */
  public CoreKMLIcon getIcon() {
    // The CoreKMLIcon factory returns null when native code returns zero; otherwise each call
    // builds a separate wrapper for the returned handle.
    return CoreKMLIcon.createCoreKMLIconFromHandle(nativeGetIcon(getHandle()));
  }

  private native static void nativeSetIcon(long handle, long icon);

  public void setIcon(CoreKMLIcon icon) {
    nativeSetIcon(getHandle(), icon == null ? 0 : icon.getHandle());
  }

  private native static double nativeGetRotation(long handle);

  /**
   * Gets or sets the rotation of the ground overlay.
   *
   */
  public double getRotation() {
    return nativeGetRotation(getHandle());
  }

  private native static void nativeSetRotation(long handle, double rotation);

  public void setRotation(double rotation) {
    nativeSetRotation(getHandle(), rotation);
  }

  private static native long nativeCreateWithGeometryIcon(long geometryHandle, long iconHandle);

  public CoreKMLGroundOverlay(CoreGeometry geometry, CoreKMLIcon icon) {
    // Either argument may be null and is then sent as handle zero.
    mHandle = nativeCreateWithGeometryIcon(geometry == null ? 0 : geometry.getHandle(), icon == null ? 0 : icon.getHandle());
  }

}
