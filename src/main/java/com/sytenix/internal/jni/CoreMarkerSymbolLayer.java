package com.sytenix.internal.jni;

/**
 * This class provides marker symbols for use in a realistic renderer or scene symbol.
 */
public class CoreMarkerSymbolLayer extends CoreSymbolLayer {
  private static native long nativeGetAnchor(long handle);

  private static native double nativeGetHeading(long handle);

  private static native double nativeGetOffsetX(long handle);

  private static native double nativeGetOffsetY(long handle);

  private static native double nativeGetSize(long handle);

  private static native void nativeSetAnchor(long handle, long anchor);

  private static native void nativeSetHeading(long handle, double heading);

  private static native void nativeSetOffsetX(long handle, double offsetX);

  private static native void nativeSetOffsetY(long handle, double offsetY);

  private static native void nativeSetSize(long handle, double size);

  /**
   * Gets the anchor point of the marker symbol.
   *
   * @return the anchor point of the marker symbol
   */
  public CoreSymbolAnchor getAnchor() {
    // Wraps whatever handle native code returns; CoreSymbolAnchor's factory decides what a 0
    // handle yields.
    return com.sytenix.internal.jni.CoreSymbolAnchor.createCoreSymbolAnchorFromHandle(nativeGetAnchor(this.getHandle()));
  }

  /**
   * Gets the compass direction of the marker symbol, in degrees.
   *
   * @return the compass direction of the marker symbol, in degrees
   */
  public double getHeading() {
    return nativeGetHeading(this.getHandle());
  }

  /**
   * Gets the horizontal (or x axis) direction offset of the marker symbol.
   *
   * @return the horizontal (or x axis) direction offset of the marker symbol
   */
  public double getOffsetX() {
    return nativeGetOffsetX(this.getHandle());
  }

  /**
   * Gets the vertical (or y axis) direction offset of the marker symbol.
   *
   * @return the vertical (or y axis) direction offset of the marker symbol
   */
  public double getOffsetY() {
    return nativeGetOffsetY(this.getHandle());
  }

  /**
   * Gets the size of the marker symbol.
   *
   * @return the size of the marker symbol
   */
  public double getSize() {
    return nativeGetSize(this.getHandle());
  }

  /**
   * Sets the anchor point of the marker symbol.
   *
   * @param anchor the anchor point of the marker symbol
   */
  public void setAnchor(CoreSymbolAnchor anchor) {
    // A null anchor is sent as handle 0; what native code does with it is not decided here.
    nativeSetAnchor(this.getHandle(), anchor != null ? anchor.getHandle() : 0);
  }

  /**
   * Sets the compass direction of the marker symbol, in degrees.
   *
   * @param heading the compass direction of the marker symbol, in degrees
   */
  public void setHeading(double heading) {
    // The heading is in degrees, passed as a double with no range check. Unlike CoreMarkerSymbol,
    // the offsets and size here are doubles too.
    nativeSetHeading(this.getHandle(), heading);
  }

  /**
   * Sets the horizontal (or x axis) direction offset of the marker symbol.
   *
   * @param x the horizontal (or x axis) direction offset of the marker symbol
   */
  public void setOffsetX(double x) {
    nativeSetOffsetX(this.getHandle(), x);
  }

  /**
   * Sets the vertical (or y axis) direction offset of the marker symbol.
   *
   * @param y the vertical (or y axis) direction offset of the marker symbol
   */
  public void setOffsetY(double y) {
    nativeSetOffsetY(this.getHandle(), y);
  }

  /**
   * Sets the size of the marker symbol.
   *
   * @param size the size of the marker symbol
   */
  public void setSize(double size) {
    // The size is passed unchecked, so zero or negative values reach native code unchanged.
    nativeSetSize(this.getHandle(), size);
  }

  /**
   * Creates a Core marker symbol layer using a handle.
   *
   * @param handle the handle of the type CoreMarkerSymbolLayer
   * @return an instance of the CoreMarkerSymbolLayer class
   */
  public static CoreMarkerSymbolLayer createCoreMarkerSymbolLayerFromHandle(long handle) {
    // Handle 0 yields null. Any native object the no-arg constructor created is destroyed before
    // the wrapper takes over the given handle, so it is not leaked.
    CoreMarkerSymbolLayer instance = null;
    if (handle != 0) {
      instance = new CoreMarkerSymbolLayer();
      if (instance.mHandle != 0) {
        CoreSymbolLayer.nativeDestroy(instance.mHandle);
      }
      instance.mHandle = handle;
    }
    return instance;
  }
}
