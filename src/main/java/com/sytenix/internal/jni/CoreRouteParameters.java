/*
 * Wraps native route parameters adopted from a handle. Its stops, direction options and travel
 * mode are set and read through native calls. clone asks native for a copy and wraps it in a
 * separate instance with its own handle field.
 */
package com.sytenix.internal.jni;

public class CoreRouteParameters {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreRouteParameters() {
  }

  public static CoreRouteParameters createCoreRouteParametersFromHandle(long handle) {
    if (handle == 0) return null;
    CoreRouteParameters ret = new CoreRouteParameters();
    ret.mHandle = handle;
    return ret;
  }

  public void setStops(CoreVector stops) {
    // A null vector is passed to native as handle 0.
    nativeSetStops(getHandle(), stops != null ? stops.getHandle() : 0);
  }

  public boolean getReturnDirections() {
    return nativeGetReturnDirections(getHandle());
  }

  public void setReturnDirections(boolean value) {
    nativeSetReturnDirections(getHandle(), value);
  }

  public String getDirectionsLanguage() {
    // Unlike the byte-array getters in the other wrappers, native returns a String directly here,
    // so no UTF-8 decoding step happens.
    return nativeGetDirectionsLanguage(getHandle());
  }

  public void setDirectionsLanguage(String value) {
    nativeSetDirectionsLanguage(getHandle(), value);
  }

  public CoreDirectionsStyle getDirectionsStyle() {
    // The native int goes through CoreDirectionsStyle.fromValue, so an int that enum does not
    // define throws there.
    return CoreDirectionsStyle.fromValue(nativeGetDirectionsStyle(getHandle()));
  }

  public void setDirectionsStyle(CoreDirectionsStyle value) {
    // value must not be null, because getValue is called on it.
    nativeSetDirectionsStyle(getHandle(), value.getValue());
  }

  public CoreTravelMode getTravelMode() {
    return CoreTravelMode.createCoreTravelModeFromHandle(nativeGetTravelMode(getHandle()));
  }

  public void setTravelMode(CoreTravelMode value) {
    // A null travel mode is sent as handle 0.
    nativeSetTravelMode(getHandle(), value != null ? value.getHandle() : 0);
  }

  public CoreRouteParameters clone() {
    // Overrides Object.clone without calling super: the copy comes from nativeClone, and the
    // returned wrapper is disposed independently of this one.
    return CoreRouteParameters.createCoreRouteParametersFromHandle(nativeClone(getHandle()));
  }

  private static native void nativeSetStops(long handle, long stops);
  private static native boolean nativeGetReturnDirections(long handle);
  private static native void nativeSetReturnDirections(long handle, boolean value);
  private static native String nativeGetDirectionsLanguage(long handle);
  private static native void nativeSetDirectionsLanguage(long handle, String value);
  private static native int nativeGetDirectionsStyle(long handle);
  private static native void nativeSetDirectionsStyle(long handle, int value);
  private static native long nativeGetTravelMode(long handle);
  private static native void nativeSetTravelMode(long handle, long value);
  private static native long nativeClone(long handle);
}
