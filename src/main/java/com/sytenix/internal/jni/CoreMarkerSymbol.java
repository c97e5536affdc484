package com.sytenix.internal.jni;

/**
 * This class provides information about how a marker symbol is drawn.
 */
public class CoreMarkerSymbol extends CoreSymbol {
  private static native boolean nativeEquals(long handle, long other);

  private static native float nativeGetAngle(long handle);

  private static native int nativeGetAngleAlignment(long handle);

  private static native float nativeGetLeaderOffsetX(long handle);

  private static native float nativeGetLeaderOffsetY(long handle);

  private static native float nativeGetOffsetX(long handle);

  private static native float nativeGetOffsetY(long handle);

  private static native int nativeGetRotationType(long handle);

  private static native void nativeSetAngle(long handle, float angle);

  private static native void nativeSetAngleAlignment(long handle, int alignment);

  private static native void nativeSetLeaderOffsetX(long handle, float offset);

  private static native void nativeSetLeaderOffsetY(long handle, float offset);

  private static native void nativeSetOffsetX(long handle, float offset);

  private static native void nativeSetOffsetY(long handle, float offset);

  private static native void nativeSetRotationType(long handle, int rotationType);

  /**
   * Overloads, rather than overrides, Object.equals, so equals(Object) calls and hash-based
   * collections do not use this comparison. A null argument reaches native code as handle 0.
   */
  public boolean equals(CoreMarkerSymbol other) {
    return nativeEquals(this.getHandle(), other != null ? other.getHandle() : 0);
  }

  /**
   * Gets the angle (in degrees) at which the symbol will be drawn.
   *
   * @return the angle in degrees
   */
  public float getAngle() {
    return nativeGetAngle(this.getHandle());
  }

  /**
   * Gets the angle alignment of the symbol. The setting determines whether the marker
   * rotates with the map, or with the screen.
   *
   * @return the angle alignment of the symbol.
   */
  public CoreSymbolAngleAlignment getAngleAlignment() {
    // The native int is mapped back through CoreSymbolAngleAlignment.fromValue and must stay in
    // step with setAngleAlignment, which sends getValue().
    return com.sytenix.internal.jni.CoreSymbolAngleAlignment.fromValue(nativeGetAngleAlignment(this.getHandle()));
  }

  /**
   * Gets the horizontal component of the relative offset (leader) from the anchor point
   * of the marker symbol.
   *
   * @return the offset
   */
  public float getLeaderOffsetX() {
    return nativeGetLeaderOffsetX(this.getHandle());
  }

  /**
   * Gets the vertical component of the relative offset (leader) from the anchor point
   * of the marker symbol.
   *
   * @return the offset
   */
  public float getLeaderOffsetY() {
    return nativeGetLeaderOffsetY(this.getHandle());
  }

  /**
   * Gets the horizontal component of the relative offset from the anchor point of the marker
   * symbol.
   *
   * @return the offset
   */
  public float getOffsetX() {
    return nativeGetOffsetX(this.getHandle());
  }

  /**
   * Gets the vertical component of the offset from the anchor point of the marker symbol.
   *
   * @return the offset
   */
  public float getOffsetY() {
    return nativeGetOffsetY(this.getHandle());
  }

  /**
   * Gets a value indicating how the symbol is rotated with respect to the underlying
   * map.
   *
   * @return the rotation type
   */
  public CoreRotationType getRotationType() {
    return com.sytenix.internal.jni.CoreRotationType.fromValue(nativeGetRotationType(this.getHandle()));
  }

  /**
   * Sets the angle (in degrees) at which the symbol will be drawn.
   *
   * @param angle the angle in degrees
   */
  public void setAngle(float angle) {
    // The angle is passed in degrees as given, with no range check or normalization in Java, so
    // 370 and 10 both reach native code unchanged.
    nativeSetAngle(this.getHandle(), angle);
  }

  /**
   * Sets the angle alignment of the symbol. The setting determines whether the marker
   * rotates with the map, or with the screen.
   *
   * @param alignment the angle alignment of the symbol.
   */
  public void setAngleAlignment(CoreSymbolAngleAlignment alignment) {
    // The alignment must not be null, because getValue() throws NullPointerException before any
    // native call and the symbol is left unchanged.
    nativeSetAngleAlignment(this.getHandle(), alignment.getValue());
  }

  /**
   * Sets the horizontal component of the relative offset (leader) from the anchor point
   * of the marker symbol.
   *
   * @param leaderOffsetX the leader offset in x
   */
  public void setLeaderOffsetX(float leaderOffsetX) {
    nativeSetLeaderOffsetX(this.getHandle(), leaderOffsetX);
  }

  /**
   * Sets the vertical component of the relative offset (leader) from the anchor point
   * of the marker symbol.
   *
   * @param leaderOffsetY the leader offset in y
   */
  public void setLeaderOffsetY(float leaderOffsetY) {
    nativeSetLeaderOffsetY(this.getHandle(), leaderOffsetY);
  }

  /**
   * Sets the horizontal component of the relative offset from the anchor point of the
   * marker symbol.
   *
   * @param x the offset
   */
  public void setOffsetX(float x) {
    nativeSetOffsetX(this.getHandle(), x);
  }

  /**
   * Sets the vertical component of the offset from the anchor point of the marker symbol.
   *
   * @param y the offset
   */
  public void setOffsetY(float y) {
    nativeSetOffsetY(this.getHandle(), y);
  }

  /**
   * Sets a value indicating how the symbol is rotated with respect to the underlying
   * map.
   *
   * @param rotationType the rotation type
   */
  public void setRotationType(CoreRotationType rotationType) {
    // The rotation type must not be null; a null value throws NullPointerException here and
    // nothing is sent to native code.
    nativeSetRotationType(this.getHandle(), rotationType.getValue());
  }

  /**
   * Creates a Core marker symbol using a handle.
   *
   * @param handle the handle of the type CoreMarkerSymbol
   * @return an instance of the CoreMarkerSymbol class
   */
  public static CoreMarkerSymbol createCoreMarkerSymbolFromHandle(long handle) {
    // Returns null for handle 0. Otherwise a fresh wrapper is built and made to hold the given
    // handle instead of its own.
    CoreMarkerSymbol instance = null;
    if (handle != 0) {
      instance = new CoreMarkerSymbol();
      // If the implicit constructor already gave the wrapper a native object, it is destroyed
      // first, since overwriting mHandle would otherwise leak it.
      if (instance.mHandle != 0) {
        CoreSymbol.nativeDestroy(instance.mHandle);
      }
      // From here the wrapper's handle is the caller's handle itself, not a copy.
      instance.mHandle = handle;
    }
    return instance;
  }
}
