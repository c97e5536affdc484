/*
 * Wraps a native floor definition built from facility, level and site layer definitions, which its
 * three getters read back. fromJSON passes an Object to native code and adopts the returned
 * handle, and toJSON decodes the native bytes as UTF-8. Two further getters return dictionary
 * wrappers for unknown and unsupported JSON.
 */
package com.sytenix.internal.jni;

public class CoreGeoModelFloorDefinition implements CoreJSONSerializable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  /**
   * Zeroing the handle after freeing makes repeated calls harmless.
   */
  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeoModelFloorDefinition() {
  }

  public CoreGeoModelFloorDefinition(CoreFacilityLayerDefinition arg0, CoreLevelLayerDefinition arg1, CoreSiteLayerDefinition arg2) {
    // Any null definition is sent as handle 0, and the three handles go in the order facility,
    // level, site.
    mHandle = nativeCreate3((arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0), (arg2 != null ? arg2.getHandle() : 0));
  }
  private static native long nativeCreate3(long arg0, long arg1, long arg2);

  public static CoreGeoModelFloorDefinition createCoreGeoModelFloorDefinitionFromHandle(long handle) {
    // A zero handle yields null; otherwise the handle is adopted without allocation.
    if (handle == 0) return null;
    CoreGeoModelFloorDefinition ret = new CoreGeoModelFloorDefinition();
    ret.mHandle = handle;
    return ret;
  }

  public CoreFacilityLayerDefinition getFacilityLayerDefinition() {
    return CoreFacilityLayerDefinition.createCoreFacilityLayerDefinitionFromHandle(nativeGetFacilityLayerDefinition(getHandle()));
  }
  private static native long nativeGetFacilityLayerDefinition(long handle);

  /**
   * Takes an Object rather than a String, so the argument's type is not checked in Java. If native
   * code returns handle 0, the factory makes this return null.
   */
  public static CoreGeoModelFloorDefinition fromJSON(Object arg0) {
    return CoreGeoModelFloorDefinition.createCoreGeoModelFloorDefinitionFromHandle(nativeFromJSON(arg0));
  }
  private static native long nativeFromJSON(Object arg0);

  public CoreLevelLayerDefinition getLevelLayerDefinition() {
    return CoreLevelLayerDefinition.createCoreLevelLayerDefinitionFromHandle(nativeGetLevelLayerDefinition(getHandle()));
  }
  private static native long nativeGetLevelLayerDefinition(long handle);

  public CoreSiteLayerDefinition getSiteLayerDefinition() {
    return CoreSiteLayerDefinition.createCoreSiteLayerDefinitionFromHandle(nativeGetSiteLayerDefinition(getHandle()));
  }
  private static native long nativeGetSiteLayerDefinition(long handle);

  @Override
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    // A null byte array gives null; any other bytes are decoded as UTF-8.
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
