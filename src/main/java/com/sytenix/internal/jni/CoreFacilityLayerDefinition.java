/*
 * Wraps a native facility layer definition that can be built from four arguments, parsed from JSON
 * or adopted from a handle, and serialized back with toJSON. Its string getters fetch UTF-8 bytes
 * from native and return null for a null array. The unknown and unsupported JSON getters return
 * CoreDictionary wrappers for the CoreJSONSerializable contract.
 */
package com.sytenix.internal.jni;

public class CoreFacilityLayerDefinition implements CoreJSONSerializable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Frees the native definition once; the handle is zeroed, so a second call skips nativeDestroy.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreFacilityLayerDefinition() {
  }

  /**
   * The four arguments go to native as plain Object, so Java checks none of their types; the new
   * wrapper holds the handle native returns.
   */
  public CoreFacilityLayerDefinition(Object arg0, Object arg1, Object arg2, Object arg3) {
    mHandle = nativeCreate4(arg0, arg1, arg2, arg3);
  }
  private static native long nativeCreate4(Object arg0, Object arg1, Object arg2, Object arg3);

  public static CoreFacilityLayerDefinition createCoreFacilityLayerDefinitionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreFacilityLayerDefinition ret = new CoreFacilityLayerDefinition();
    ret.mHandle = handle;
    return ret;
  }

  public String getFacilityIdField() {
    byte[] bytes = nativeGetFacilityIdField(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetFacilityIdField(long handle);

  /**
   * Static parse: a zero handle from native comes back as null rather than as a wrapper.
   */
  public static CoreFacilityLayerDefinition fromJSON(Object arg0) {
    return CoreFacilityLayerDefinition.createCoreFacilityLayerDefinitionFromHandle(nativeFromJSON(arg0));
  }
  private static native long nativeFromJSON(Object arg0);

  public String getLayerId() {
    byte[] bytes = nativeGetLayerId(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetLayerId(long handle);

  public String getNameField() {
    byte[] bytes = nativeGetNameField(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetNameField(long handle);

  public String getSiteIdField() {
    byte[] bytes = nativeGetSiteIdField(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetSiteIdField(long handle);

  @Override
  public String toJSON() {
    // Serializes the current native state on each call; null bytes give a null string.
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
}
