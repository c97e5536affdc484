/*
 * Scene marker symbol backed by a native object: each getter reads one property from native code
 * and each setter writes one, with nothing cached in Java. Heading, pitch and roll are floats
 * while width, height and depth are doubles, and the anchor position crosses the boundary as an
 * enum integer code.
 */
package com.sytenix.internal.jni;

public class CoreMarkerSceneSymbol extends CoreSymbol {
  protected CoreMarkerSceneSymbol() {
  }

  public static CoreMarkerSceneSymbol createCoreMarkerSceneSymbolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreMarkerSceneSymbol ret = new CoreMarkerSceneSymbol();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Clones natively and wraps the copy through the CoreSymbol factory, so the static return type
   * is CoreSymbol rather than this class.
   */
  public CoreSymbol clone() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);

  public CoreColor getColor() {
    // Wraps the native color handle, giving null when that handle is zero.
    return CoreColor.createCoreColorFromHandle(nativeGetColor(getHandle()));
  }
  private static native long nativeGetColor(long handle);

  public double getDepth() {
    return nativeGetDepth(getHandle());
  }
  private static native double nativeGetDepth(long handle);

  public CoreSceneSymbolAnchorPosition getAnchorPosition() {
    // The native code is decoded by CoreSceneSymbolAnchorPosition.fromValue.
    return CoreSceneSymbolAnchorPosition.fromValue(nativeGetAnchorPosition(getHandle()));
  }
  private static native int nativeGetAnchorPosition(long handle);

  public float getHeading() {
    return nativeGetHeading(getHandle());
  }
  private static native float nativeGetHeading(long handle);

  public double getHeight() {
    return nativeGetHeight(getHandle());
  }
  private static native double nativeGetHeight(long handle);

  public float getPitch() {
    return nativeGetPitch(getHandle());
  }
  private static native float nativeGetPitch(long handle);

  public float getRoll() {
    return nativeGetRoll(getHandle());
  }
  private static native float nativeGetRoll(long handle);

  public void setAnchorPosition(CoreSceneSymbolAnchorPosition arg0) {
    // A null anchor position throws NullPointerException at getValue before reaching native code.
    nativeSetAnchorPosition(getHandle(), arg0.getValue());
  }
  private static native void nativeSetAnchorPosition(long handle, int arg0);

  public void setColor(CoreColor arg0) {
    // A null color is sent as handle zero.
    nativeSetColor(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSetColor(long handle, long arg0);

  public void setDepth(double arg0) {
    // Sizes and angles are passed unchanged; no range check happens on the Java side.
    nativeSetDepth(getHandle(), arg0);
  }
  private static native void nativeSetDepth(long handle, double arg0);

  public void setHeading(float arg0) {
    nativeSetHeading(getHandle(), arg0);
  }
  private static native void nativeSetHeading(long handle, float arg0);

  public void setHeight(double arg0) {
    nativeSetHeight(getHandle(), arg0);
  }
  private static native void nativeSetHeight(long handle, double arg0);

  public void setPitch(float arg0) {
    nativeSetPitch(getHandle(), arg0);
  }
  private static native void nativeSetPitch(long handle, float arg0);

  public void setRoll(float arg0) {
    nativeSetRoll(getHandle(), arg0);
  }
  private static native void nativeSetRoll(long handle, float arg0);

  public void setWidth(double arg0) {
    nativeSetWidth(getHandle(), arg0);
  }
  private static native void nativeSetWidth(long handle, double arg0);

  public double getWidth() {
    return nativeGetWidth(getHandle());
  }
  private static native double nativeGetWidth(long handle);
}
