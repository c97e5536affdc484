/*
 * Wraps a native location display and exposes its settings as getter and setter pairs that forward
 * the handle to static native methods. The state symbols, auto-pan mode, data source, zoom scale,
 * opacity, factors and visibility flags are stored natively and read back through the same handle.
 * The current location, map location and heading are read-only here. Three listener setters hand
 * callbacks to native code as plain objects, and dispose releases the native object and zeroes the
 * handle.
 */
package com.sytenix.internal.jni;

public class CoreLocationDisplay implements CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * The check for 0 and the zeroing afterwards turn a second dispose into a no-op instead of a
   * second destroy.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  /**
   * Creates a native display at once, which is why the factory below has a native object to
   * discard.
   */
  public CoreLocationDisplay() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  /**
   * For a non-zero handle, the public constructor creates a native display, which is destroyed
   * before the given handle replaces it. A zero handle returns null with no native work.
   */
  public static CoreLocationDisplay createCoreLocationDisplayFromHandle(long handle) {
    if (handle == 0) return null;
    CoreLocationDisplay ret = new CoreLocationDisplay();
    if (ret.mHandle != 0) CoreLocationDisplay.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  /**
   * The symbol getters return whatever CoreSymbol's factory builds from the native handle.
   */
  public CoreSymbol getAccuracySymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetAccuracySymbol(getHandle()));
  }
  private static native long nativeGetAccuracySymbol(long handle);

  public void setAccuracySymbol(CoreSymbol value) {
    // A null symbol is passed as handle 0, and the same rule holds for each symbol setter and for
    // setDataSource below.
    nativeSetAccuracySymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetAccuracySymbol(long handle, long value);

  public CoreSymbol getAcquiringSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetAcquiringSymbol(getHandle()));
  }
  private static native long nativeGetAcquiringSymbol(long handle);

  public void setAcquiringSymbol(CoreSymbol value) {
    nativeSetAcquiringSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetAcquiringSymbol(long handle, long value);

  public CoreLocationDisplayAutoPanMode getAutoPanMode() {
    // Native codes 0 to 3 map to OFF through COMPASSNAVIGATION; any other code makes fromValue
    // throw.
    return CoreLocationDisplayAutoPanMode.fromValue(nativeGetAutoPanMode(getHandle()));
  }
  private static native int nativeGetAutoPanMode(long handle);

  public void setAutoPanMode(CoreLocationDisplayAutoPanMode value) {
    // A null mode throws NullPointerException at getValue, before native code is reached.
    nativeSetAutoPanMode(getHandle(), value.getValue());
  }
  private static native void nativeSetAutoPanMode(long handle, int value);

  public CoreSymbol getCourseSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetCourseSymbol(getHandle()));
  }
  private static native long nativeGetCourseSymbol(long handle);

  public void setCourseSymbol(CoreSymbol value) {
    nativeSetCourseSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetCourseSymbol(long handle, long value);

  public CoreLocationDataSource getDataSource() {
    // The result is wrapped by CoreLocationDataSource's factory. Each non-zero result therefore
    // also creates and destroys a throwaway native source before the returned handle is adopted;
    // zero gives null.
    return CoreLocationDataSource.createCoreLocationDataSourceFromHandle(nativeGetDataSource(getHandle()));
  }
  private static native long nativeGetDataSource(long handle);

  public void setDataSource(CoreLocationDataSource value) {
    // Only the handle is passed on; this class does not keep the Java wrapper given here.
    nativeSetDataSource(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetDataSource(long handle, long value);

  public CoreSymbol getDefaultSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetDefaultSymbol(getHandle()));
  }
  private static native long nativeGetDefaultSymbol(long handle);

  public void setDefaultSymbol(CoreSymbol value) {
    nativeSetDefaultSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetDefaultSymbol(long handle, long value);

  public double getHeading() {
    // The heading is read-only here: this class has no heading setter, and the value comes
    // straight from native code.
    return nativeGetHeading(getHandle());
  }
  private static native double nativeGetHeading(long handle);

  public CoreSymbol getHeadingSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetHeadingSymbol(getHandle()));
  }
  private static native long nativeGetHeadingSymbol(long handle);

  public void setHeadingSymbol(CoreSymbol value) {
    nativeSetHeadingSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetHeadingSymbol(long handle, long value);

  public double getInitialZoomScale() {
    // The initial zoom scale is a double, while opacity and the two factors below are floats that
    // pass unchanged.
    return nativeGetInitialZoomScale(getHandle());
  }
  private static native double nativeGetInitialZoomScale(long handle);

  public void setInitialZoomScale(double value) {
    nativeSetInitialZoomScale(getHandle(), value);
  }
  private static native void nativeSetInitialZoomScale(long handle, double value);

  public CoreLocation getLocation() {
    // The location is read-only; CoreLocation's factory turns a zero handle into null.
    return CoreLocation.createCoreLocationFromHandle(nativeGetLocation(getHandle()));
  }
  private static native long nativeGetLocation(long handle);

  public CorePoint getMapLocation() {
    // The map location is read-only and comes back through CorePoint's factory.
    return CorePoint.createCorePointFromHandle(nativeGetMapLocation(getHandle()));
  }
  private static native long nativeGetMapLocation(long handle);

  public float getNavigationPointHeightFactor() {
    return nativeGetNavigationPointHeightFactor(getHandle());
  }
  private static native float nativeGetNavigationPointHeightFactor(long handle);

  public void setNavigationPointHeightFactor(float value) {
    nativeSetNavigationPointHeightFactor(getHandle(), value);
  }
  private static native void nativeSetNavigationPointHeightFactor(long handle, float value);

  public float getOpacity() {
    return nativeGetOpacity(getHandle());
  }
  private static native float nativeGetOpacity(long handle);

  public void setOpacity(float value) {
    // The float passes through with no range check on the Java side.
    nativeSetOpacity(getHandle(), value);
  }
  private static native void nativeSetOpacity(long handle, float value);

  public CoreSymbol getPingAnimationSymbol() {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetPingAnimationSymbol(getHandle()));
  }
  private static native long nativeGetPingAnimationSymbol(long handle);

  public void setPingAnimationSymbol(CoreSymbol value) {
    nativeSetPingAnimationSymbol(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetPingAnimationSymbol(long handle, long value);

  public void setAutoPanModeChangedCallback(CoreAutoPanModeChangedCallbackListener arg0) {
    // Listeners go to native code typed as Object, and all three callback setters follow this
    // pattern.
    nativeSetAutoPanModeChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetAutoPanModeChangedCallback(long handle, Object arg0);

  public void setLocationChangedCallback(CoreLocationDisplayLocationChangedCallbackListener arg0) {
    nativeSetLocationChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetLocationChangedCallback(long handle, Object arg0);

  public void setStatusChangedCallback(CoreLocationDisplayStatusChangedCallbackListener arg0) {
    // The status listener receives a boolean, as CoreLocationDisplayStatusChangedCallbackListener
    // declares.
    nativeSetStatusChangedCallback(getHandle(), arg0);
  }
  private static native void nativeSetStatusChangedCallback(long handle, Object arg0);

  public boolean getShowAccuracy() {
    // The show flags, like the other settings, live only in native state; this class keeps no Java
    // copy.
    return nativeGetShowAccuracy(getHandle());
  }
  private static native boolean nativeGetShowAccuracy(long handle);

  public void setShowAccuracy(boolean value) {
    nativeSetShowAccuracy(getHandle(), value);
  }
  private static native void nativeSetShowAccuracy(long handle, boolean value);

  public boolean getShowLocation() {
    return nativeGetShowLocation(getHandle());
  }
  private static native boolean nativeGetShowLocation(long handle);

  public void setShowLocation(boolean value) {
    nativeSetShowLocation(getHandle(), value);
  }
  private static native void nativeSetShowLocation(long handle, boolean value);

  public boolean getShowPingAnimationSymbol() {
    return nativeGetShowPingAnimationSymbol(getHandle());
  }
  private static native boolean nativeGetShowPingAnimationSymbol(long handle);

  public void setShowPingAnimationSymbol(boolean value) {
    nativeSetShowPingAnimationSymbol(getHandle(), value);
  }
  private static native void nativeSetShowPingAnimationSymbol(long handle, boolean value);

  public boolean getUseCourseSymbolOnMovement() {
    return nativeGetUseCourseSymbolOnMovement(getHandle());
  }
  private static native boolean nativeGetUseCourseSymbolOnMovement(long handle);

  public void setUseCourseSymbolOnMovement(boolean value) {
    nativeSetUseCourseSymbolOnMovement(getHandle(), value);
  }
  private static native void nativeSetUseCourseSymbolOnMovement(long handle, boolean value);

  public float getWanderExtentFactor() {
    // Stored natively as a float, like the navigation point height factor.
    return nativeGetWanderExtentFactor(getHandle());
  }
  private static native float nativeGetWanderExtentFactor(long handle);

  public void setWanderExtentFactor(float value) {
    nativeSetWanderExtentFactor(getHandle(), value);
  }
  private static native void nativeSetWanderExtentFactor(long handle, float value);

  @Override
  public long getInstanceId() {
    // Fulfils CoreInstanceId with an id taken from native code.
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
