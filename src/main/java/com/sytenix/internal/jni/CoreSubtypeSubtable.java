/*
 * Wraps a native subtype subtable by handle and exposes its editing and query operations to Java.
 * It is created from a feature subtype or adopted from a handle, and each method passes the handle
 * and any argument handles to a static native method. The add, delete, update and query methods
 * return a CoreTask wrapper around a native handle, while the createFeature variants return a
 * feature wrapper directly. getInstanceId and getFeatureFormDefinition carry @Override,
 * implementing members of its interfaces.
 */
package com.sytenix.internal.jni;

public class CoreSubtypeSubtable implements CoreFeatureFormSource, CoreInstanceId, CorePopupSource {
  /**
   * A value of 0 means no native subtable is held.
   */
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSubtypeSubtable() {
  }

  public CoreSubtypeSubtable(CoreFeatureSubtype subtype) {
    // A null subtype is passed as handle 0.
    mHandle = nativeCreateWithSubtype((subtype != null ? subtype.getHandle() : 0));
  }
  private static native long nativeCreateWithSubtype(long subtype);

  public static CoreSubtypeSubtable createCoreSubtypeSubtableFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSubtypeSubtable ret = new CoreSubtypeSubtable();
    ret.mHandle = handle;
    return ret;
  }

  public CoreTask addFeatureAsync(CoreArcGISFeature arg0) {
    // A null feature is passed as 0. The returned task wraps the native handle, or is null if
    // native code returns 0, and the delete and update methods follow the same pattern.
    return CoreTask.createCoreTaskFromHandle(nativeAddFeatureAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeAddFeatureAsync(long handle, long arg0);

  public boolean getAllowsEditing() {
    return nativeGetAllowsEditing(getHandle());
  }
  private static native boolean nativeGetAllowsEditing(long handle);

  public void setAllowsEditing(boolean value) {
    nativeSetAllowsEditing(getHandle(), value);
  }
  private static native void nativeSetAllowsEditing(long handle, boolean value);

  public CoreArcGISFeature createFeature() {
    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeCreateFeature(getHandle()));
  }
  private static native long nativeCreateFeature(long handle);

  public CoreArcGISFeature createFeatureWithFeatureTemplate(CoreFeatureTemplate arg0) {
    // A null template goes to native code as handle 0, and a zero result becomes null.
    return CoreArcGISFeature.createCoreArcGISFeatureFromHandle(nativeCreateFeatureWithFeatureTemplate(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeCreateFeatureWithFeatureTemplate(long handle, long arg0);

  public CoreTask deleteFeatureAsync(CoreArcGISFeature arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeDeleteFeatureAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeDeleteFeatureAsync(long handle, long arg0);

  /**
   * The templates come back in a generic CoreArray wrapper, or null when the handle is 0.
   */
  public CoreArray getFeatureTemplates() {
    return CoreArray.createCoreArrayFromHandle(nativeGetFeatureTemplates(getHandle()));
  }
  private static native long nativeGetFeatureTemplates(long handle);

  public String getName() {
    // The name arrives as raw bytes and is decoded as UTF-8, and a null array gives a null name.
    // setName passes a Java String directly instead.
    byte[] bytes = nativeGetName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetName(long handle);

  public void setName(String value) {
    nativeSetName(getHandle(), value);
  }
  private static native void nativeSetName(long handle, String value);

  public CoreTask queryFeaturesAsync(CoreQueryParameters arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeQueryFeaturesAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeQueryFeaturesAsync(long handle, long arg0);

  public CoreFeatureSubtype getSubtype() {
    return CoreFeatureSubtype.createCoreFeatureSubtypeFromHandle(nativeGetSubtype(getHandle()));
  }
  private static native long nativeGetSubtype(long handle);

  /**
   * The JSON entries come back as a CoreDictionary wrapper, or null if the handle is 0, and
   * getUnsupportedJSON works the same way.
   */
  public CoreDictionary getUnknownJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnknownJSON(getHandle()));
  }
  private static native long nativeGetUnknownJSON(long handle);

  public CoreDictionary getUnsupportedJSON() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  private static native long nativeGetUnsupportedJSON(long handle);

  public CoreTask updateFeatureAsync(CoreArcGISFeature arg0) {
    return CoreTask.createCoreTaskFromHandle(nativeUpdateFeatureAsync(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeUpdateFeatureAsync(long handle, long arg0);

  /**
   * The instance id is a raw long from native code, not a handle, so it is returned without
   * wrapping.
   */
  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
  @Override
  public CoreFeatureFormDefinition getFeatureFormDefinition() {
    return CoreFeatureFormDefinition.createCoreFeatureFormDefinitionFromHandle(nativeGetFeatureFormDefinition(getHandle()));
  }
  private static native long nativeGetFeatureFormDefinition(long handle);
}
