/*
 * Map model bound to a native object through the inherited handle: getters wrap native results in
 * Java types, setters pass values or child handles, and JSON comes in through fromJSON and goes
 * out through toJSON. Wrapped results are null whenever native code returns handle zero, and
 * strings arrive as UTF-8 bytes that decode to null when absent. Scale, extent and background
 * setters write straight to the native map; nothing is cached on the Java side.
 */
package com.sytenix.internal.jni;

public class CoreMap extends CoreGeoModel implements CoreJSONSerializable {
  protected CoreMap() {
  }

  /**
   * The argument is passed to native code as a plain Object, so the types it accepts are decided
   * there.
   */
  public CoreMap(Object arg0) {
    mHandle = nativeCreateWithObject(arg0);
  }
  private static native long nativeCreateWithObject(Object arg0);

  public static CoreMap createCoreMapFromHandle(long handle) {
    if (handle == 0) return null;
    CoreMap ret = new CoreMap();
    ret.mHandle = handle;
    return ret;
  }

  public CoreColor getBackgroundColor() {
    return CoreColor.createCoreColorFromHandle(nativeGetBackgroundColor(getHandle()));
  }
  private static native long nativeGetBackgroundColor(long handle);

  public void setBackgroundColor(CoreColor value) {
    // Passing null sends handle zero to native code.
    nativeSetBackgroundColor(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetBackgroundColor(long handle, long value);

  public boolean canSaveWithoutForce() {
    return nativeCanSaveWithoutForce(getHandle());
  }
  private static native boolean nativeCanSaveWithoutForce(long handle);

  /**
   * Unlike the typed getters, the native call returns a Java object directly rather than a handle,
   * so no wrapping or null-for-zero rule applies here.
   */
  public Object clone() {
    return nativeClone(getHandle());
  }
  private static native Object nativeClone(long handle);

  /**
   * Static factory: the string is parsed natively and the resulting handle is wrapped, giving null
   * when native parsing yields zero.
   */
  public static CoreMap fromJSON(String arg0) {
    return CoreMap.createCoreMapFromHandle(nativeFromJSON(arg0));
  }
  private static native long nativeFromJSON(String arg0);

  public CoreTask getNamedTraceConfigurationsFromUtilityNetworkAsync(Object arg0) {
    // Returns a CoreTask wrapper for the native work, or null if the native call returns handle
    // zero.
    return CoreTask.createCoreTaskFromHandle(nativeGetNamedTraceConfigurationsFromUtilityNetworkAsync(getHandle(), arg0));
  }
  private static native long nativeGetNamedTraceConfigurationsFromUtilityNetworkAsync(long handle, Object arg0);

  public CoreIndoorPositioningDefinition getIndoorPositioningDefinition() {
    return CoreIndoorPositioningDefinition.createCoreIndoorPositioningDefinitionFromHandle(nativeGetIndoorPositioningDefinition(getHandle()));
  }
  private static native long nativeGetIndoorPositioningDefinition(long handle);

  public CoreEnvelope getMaxExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeGetMaxExtent(getHandle()));
  }
  private static native long nativeGetMaxExtent(long handle);

  public void setMaxExtent(CoreEnvelope value) {
    // A null envelope is sent as handle zero, and native code decides what that means.
    nativeSetMaxExtent(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetMaxExtent(long handle, long value);

  public double getMaxScale() {
    // Scale values are plain doubles passed through unchanged; no range or ordering between
    // minimum and maximum scale is enforced here.
    return nativeGetMaxScale(getHandle());
  }
  private static native double nativeGetMaxScale(long handle);

  public void setMaxScale(double value) {
    nativeSetMaxScale(getHandle(), value);
  }
  private static native void nativeSetMaxScale(long handle, double value);

  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }
  private static native double nativeGetMinScale(long handle);

  public void setMinScale(double value) {
    nativeSetMinScale(getHandle(), value);
  }
  private static native void nativeSetMinScale(long handle, double value);

  public CoreOfflineSettings getOfflineSettings() {
    return CoreOfflineSettings.createCoreOfflineSettingsFromHandle(nativeGetOfflineSettings(getHandle()));
  }
  private static native long nativeGetOfflineSettings(long handle);

  public double getReferenceScale() {
    return nativeGetReferenceScale(getHandle());
  }
  private static native double nativeGetReferenceScale(long handle);

  public void setReferenceScale(double value) {
    nativeSetReferenceScale(getHandle(), value);
  }
  private static native void nativeSetReferenceScale(long handle, double value);

  public CoreMapSourceType getSourceType() {
    // The native integer is converted by CoreMapSourceType.fromValue, which throws
    // UnsupportedOperationException for a code outside its cases.
    return CoreMapSourceType.fromValue(nativeGetSourceType(getHandle()));
  }
  private static native int nativeGetSourceType(long handle);

  public String getUri() {
    byte[] bytes = nativeGetUri(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUri(long handle);

  public CoreVector getUtilityNetworks() {
    // Wraps the native collection handle, giving null when the handle is zero.
    return CoreVector.createCoreVectorFromHandle(nativeGetUtilityNetworks(getHandle()));
  }
  private static native long nativeGetUtilityNetworks(long handle);

  @Override
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    // Serialises natively and decodes UTF-8, returning null instead of an empty string when native
    // code returns no bytes.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeToJSON(long handle);

  @Override
  public CoreDictionary getUnknownJSON() {
    // getUnknownJSON and getUnsupportedJSON each return a dictionary wrapper, or null for handle
    // zero.
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }
  private static native long nativeGetUnknownJSON(long handle);

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  private static native long nativeGetUnsupportedJSON(long handle);
}
