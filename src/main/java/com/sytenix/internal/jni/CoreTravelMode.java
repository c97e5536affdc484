/*
 * Wraps a native travel mode with read-write properties: names, a description, a type, geometry
 * precision, the U-turn policy and a hierarchy flag. Two vectors list attribute parameters and
 * restrictions. Each accessor forwards the handle to a native method declared at the end of the
 * class, and strings travel as String, not as UTF-8 bytes. An instance either creates its own
 * native object or adopts one through the factory.
 */
package com.sytenix.internal.jni;

public class CoreTravelMode {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Repeated dispose is harmless because the handle is zeroed after the first destroy.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreTravelMode() {
    // Creates and owns a new native travel mode.
    mHandle = nativeCreate();
  }

  public static CoreTravelMode createCoreTravelModeFromHandle(long handle) {
    if (handle == 0) return null;
    // The public constructor has just allocated a native object.
    CoreTravelMode ret = new CoreTravelMode();
    // That fresh object is destroyed before the given handle is adopted, so only one native object
    // stays referenced.
    if (ret.mHandle != 0) nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public CoreVector getAttributeParameterValues() {
    // Each call returns a new CoreVector wrapper, or null when native code returns handle 0.
    return CoreVector.createCoreVectorFromHandle(nativeGetAttributeParameterValues(getHandle()));
  }

  public String getDescription() {
    return nativeGetDescription(getHandle());
  }

  public void setDescription(String value) {
    nativeSetDescription(getHandle(), value);
  }

  public String getDistanceAttributeName() {
    return nativeGetDistanceAttributeName(getHandle());
  }

  public void setDistanceAttributeName(String value) {
    nativeSetDistanceAttributeName(getHandle(), value);
  }

  public String getImpedanceAttributeName() {
    return nativeGetImpedanceAttributeName(getHandle());
  }

  public void setImpedanceAttributeName(String value) {
    nativeSetImpedanceAttributeName(getHandle(), value);
  }

  public String getName() {
    return nativeGetName(getHandle());
  }

  public void setName(String value) {
    nativeSetName(getHandle(), value);
  }

  public double getOutputGeometryPrecision() {
    return nativeGetOutputGeometryPrecision(getHandle());
  }

  public void setOutputGeometryPrecision(double value) {
    nativeSetOutputGeometryPrecision(getHandle(), value);
  }

  public CoreVector getRestrictionAttributeNames() {
    return CoreVector.createCoreVectorFromHandle(nativeGetRestrictionAttributeNames(getHandle()));
  }

  public String getTimeAttributeName() {
    return nativeGetTimeAttributeName(getHandle());
  }

  public void setTimeAttributeName(String value) {
    nativeSetTimeAttributeName(getHandle(), value);
  }

  public String getType() {
    return nativeGetType(getHandle());
  }

  public void setType(String value) {
    nativeSetType(getHandle(), value);
  }

  public CoreUTurnPolicy getUTurnPolicy() {
    // An unknown native code makes fromValue throw UnsupportedOperationException.
    return CoreUTurnPolicy.fromValue(nativeGetUTurnPolicy(getHandle()));
  }

  public void setUTurnPolicy(CoreUTurnPolicy value) {
    // value must not be null, because getValue is called on it before native code is reached.
    nativeSetUTurnPolicy(getHandle(), value.getValue());
  }

  public boolean getUseHierarchy() {
    return nativeGetUseHierarchy(getHandle());
  }

  public void setUseHierarchy(boolean value) {
    nativeSetUseHierarchy(getHandle(), value);
  }

  private static native long nativeCreate();
  private static native long nativeGetAttributeParameterValues(long handle);
  private static native String nativeGetDescription(long handle);
  private static native void nativeSetDescription(long handle, String value);
  private static native String nativeGetDistanceAttributeName(long handle);
  private static native void nativeSetDistanceAttributeName(long handle, String value);
  private static native String nativeGetImpedanceAttributeName(long handle);
  private static native void nativeSetImpedanceAttributeName(long handle, String value);
  private static native String nativeGetName(long handle);
  private static native void nativeSetName(long handle, String value);
  private static native double nativeGetOutputGeometryPrecision(long handle);
  private static native void nativeSetOutputGeometryPrecision(long handle, double value);
  private static native long nativeGetRestrictionAttributeNames(long handle);
  private static native String nativeGetTimeAttributeName(long handle);
  private static native void nativeSetTimeAttributeName(long handle, String value);
  private static native String nativeGetType(long handle);
  private static native void nativeSetType(long handle, String value);
  private static native int nativeGetUTurnPolicy(long handle);
  private static native void nativeSetUTurnPolicy(long handle, int value);
  private static native boolean nativeGetUseHierarchy(long handle);
  private static native void nativeSetUseHierarchy(long handle, boolean value);
}
