/*
 * Base wrapper for a native renderer handle, parsed from JSON or adopted from a handle and never
 * built through a public constructor. It serializes back to JSON, reports its type, hash and
 * instance id, and holds rotation and scene settings. The four symbol lookups hand a feature,
 * graphic, dynamic entity or observation handle to native code and wrap the returned symbol
 * handle; a null argument is sent as 0.
 */
package com.sytenix.internal.jni;

public class CoreRenderer implements CoreJSONSerializable, CoreInstanceId {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Destroys the native renderer only when the handle is non-zero and then zeroes it, so repeated
   * calls do nothing.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreRenderer() {
  }

  /**
   * Always builds a plain CoreRenderer, whatever native renderer kind the handle refers to;
   * getObjectType reads that kind.
   */
  public static CoreRenderer createCoreRendererFromHandle(long handle) {
    if (handle == 0) return null;
    CoreRenderer ret = new CoreRenderer();
    ret.mHandle = handle;
    return ret;
  }

  @Override
  public String toJSON() {
    // The JSON arrives as UTF-8 bytes, and null bytes produce null.
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeToJSON(long handle);

  @Override
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }
  private static native long nativeGetUnknownJSON(long handle);

  @Override
  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  private static native long nativeGetUnsupportedJSON(long handle);

  /**
   * Native code builds the renderer from the string and the returned handle is wrapped, so a
   * handle of 0 gives null rather than a wrapper.
   */
  public static CoreRenderer fromJSON(String arg0) {
    return CoreRenderer.createCoreRendererFromHandle(nativeFromJSON(arg0));
  }
  private static native long nativeFromJSON(String arg0);

  public long getHash() {
    return nativeGetHash(getHandle());
  }
  private static native long nativeGetHash(long handle);

  public CoreRendererType getObjectType() {
    return CoreRendererType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  public String getRotationExpression() {
    byte[] bytes = nativeGetRotationExpression(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetRotationExpression(long handle);

  public CoreRotationType getRotationType() {
    // Rotation type crosses as an integer decoded by CoreRotationType.fromValue.
    return CoreRotationType.fromValue(nativeGetRotationType(getHandle()));
  }
  private static native int nativeGetRotationType(long handle);

  public CoreRendererSceneProperties getSceneProperties() {
    return CoreRendererSceneProperties.createCoreRendererScenePropertiesFromHandle(nativeGetSceneProperties(getHandle()));
  }
  private static native long nativeGetSceneProperties(long handle);

  public CoreSymbol getSymbolForDynamicEntityObservationWithAttributeOverrides(CoreDynamicEntityObservation arg0, boolean arg1) {
    // arg1 is forwarded unchanged to native code, and a null observation becomes handle 0; the
    // entity, feature and graphic variants below follow the same pattern.
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetSymbolForDynamicEntityObservationWithAttributeOverrides(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1));
  }
  private static native long nativeGetSymbolForDynamicEntityObservationWithAttributeOverrides(long handle, long arg0, boolean arg1);

  public CoreSymbol getSymbolForDynamicEntityWithAttributeOverrides(CoreDynamicEntity arg0, boolean arg1) {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetSymbolForDynamicEntityWithAttributeOverrides(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1));
  }
  private static native long nativeGetSymbolForDynamicEntityWithAttributeOverrides(long handle, long arg0, boolean arg1);

  public CoreSymbol getSymbolForFeatureWithAttributeOverrides(CoreFeature arg0, boolean arg1) {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetSymbolForFeatureWithAttributeOverrides(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1));
  }
  private static native long nativeGetSymbolForFeatureWithAttributeOverrides(long handle, long arg0, boolean arg1);

  public CoreSymbol getSymbolForGraphicWithAttributeOverrides(CoreGraphic arg0, boolean arg1) {
    return CoreSymbol.createCoreSymbolFromHandle(nativeGetSymbolForGraphicWithAttributeOverrides(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1));
  }
  private static native long nativeGetSymbolForGraphicWithAttributeOverrides(long handle, long arg0, boolean arg1);

  public void setRotationExpression(String arg0) {
    nativeSetRotationExpression(getHandle(), arg0);
  }
  private static native void nativeSetRotationExpression(long handle, String arg0);

  public void setRotationType(CoreRotationType arg0) {
    // A null rotation type throws NullPointerException at getValue, before any native call.
    nativeSetRotationType(getHandle(), arg0.getValue());
  }
  private static native void nativeSetRotationType(long handle, int arg0);

  public void setSceneProperties(CoreRendererSceneProperties arg0) {
    // Null scene properties are sent to native code as handle 0.
    nativeSetSceneProperties(getHandle(), (arg0 != null ? arg0.getHandle() : 0));
  }
  private static native void nativeSetSceneProperties(long handle, long arg0);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
