/*
 * Wraps a native service feature table. Four constructors create the native table from an item
 * with or without a layer id, from a related table plus relationship info, or from a URI, and
 * store the returned handle in the inherited mHandle; the factory adopts an existing one. Edit,
 * query, load and cache operations return their native results wrapped as CoreTask objects, while
 * getters and setters move strings as UTF-8 bytes or Java strings and enums as integer codes.
 */
package com.sytenix.internal.jni;

public class CoreServiceFeatureTable extends CoreArcGISFeatureTable implements CoreAPIKeyResource {
  protected CoreServiceFeatureTable() {
  }

  public CoreServiceFeatureTable(CoreItem item, long layerId) {
    // A null item is sent as handle 0; layerId passes through unchanged.
    mHandle = nativeCreateWithItemLayerId((item != null ? item.getHandle() : 0), layerId);
  }
  private static native long nativeCreateWithItemLayerId(long item, long layerId);

  public CoreServiceFeatureTable(CoreItem item) {
    mHandle = nativeCreateWithItem((item != null ? item.getHandle() : 0));
  }
  private static native long nativeCreateWithItem(long item);

  public CoreServiceFeatureTable(CoreServiceFeatureTable table, CoreRelationshipInfo relationshipInfo) {
    // Either argument may be null and is then passed as handle 0.
    mHandle = nativeCreateWithTableRelationshipInfo((table != null ? table.getHandle() : 0), (relationshipInfo != null ? relationshipInfo.getHandle() : 0));
  }
  private static native long nativeCreateWithTableRelationshipInfo(long table, long relationshipInfo);

  public CoreServiceFeatureTable(String uri) {
    mHandle = nativeCreateWithUri(uri);
  }
  private static native long nativeCreateWithUri(String uri);

  public static CoreServiceFeatureTable createCoreServiceFeatureTableFromHandle(long handle) {
    // Returns null for handle 0; otherwise the wrapper takes the handle with no native call.
    if (handle == 0) return null;
    CoreServiceFeatureTable ret = new CoreServiceFeatureTable();
    ret.mHandle = handle;
    return ret;
  }

  public CoreTask applyEdits() {
    return CoreTask.createCoreTaskFromHandle(nativeApplyEdits(getHandle()));
  }
  private static native long nativeApplyEdits(long handle);

  public double getBufferFactor() {
    return nativeGetBufferFactor(getHandle());
  }
  private static native double nativeGetBufferFactor(long handle);

  public void setBufferFactor(double value) {
    nativeSetBufferFactor(getHandle(), value);
  }
  private static native void nativeSetBufferFactor(long handle, double value);

  public Object clearCache(Object arg0) {
    // Argument and result cross the native boundary as plain Objects with no conversion here.
    return nativeClearCache(getHandle(), arg0);
  }
  private static native Object nativeClearCache(long handle, Object arg0);

  public String getDefinitionExpression() {
    byte[] bytes = nativeGetDefinitionExpression(getHandle());
    // A null byte array becomes null; other bytes decode as UTF-8, so a two-byte sequence for é
    // becomes one char.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetDefinitionExpression(long handle);

  public void setDefinitionExpression(String value) {
    nativeSetDefinitionExpression(getHandle(), value);
  }
  private static native void nativeSetDefinitionExpression(long handle, String value);

  public CoreFeatureRequestMode getFeatureRequestMode() {
    return CoreFeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
  }
  private static native int nativeGetFeatureRequestMode(long handle);

  public void setFeatureRequestMode(CoreFeatureRequestMode value) {
    // A null mode throws NullPointerException before any native call, because getValue is read
    // first.
    nativeSetFeatureRequestMode(getHandle(), value.getValue());
  }
  private static native void nativeSetFeatureRequestMode(long handle, int value);

  public String getGeodatabaseVersion() {
    byte[] bytes = nativeGetGeodatabaseVersion(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetGeodatabaseVersion(long handle);

  public void setGeodatabaseVersion(String value) {
    nativeSetGeodatabaseVersion(getHandle(), value);
  }
  private static native void nativeSetGeodatabaseVersion(long handle, String value);

  public CoreTask loadOrRefreshFeatures(CoreVector arg0) {
    // A null vector is passed as handle 0.
    return CoreTask.createCoreTaskFromHandle(nativeLoadOrRefreshFeatures(getHandle(), (arg0 != null ? arg0.getHandle() : 0)));
  }
  private static native long nativeLoadOrRefreshFeatures(long handle, long arg0);

  public CoreTask populateFromService(CoreQueryParameters arg0, Object arg1, CoreVector arg2) {
    // arg1 is passed as a plain Object, while arg0 and arg2 become handles, 0 for null.
    return CoreTask.createCoreTaskFromHandle(nativePopulateFromService(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, (arg2 != null ? arg2.getHandle() : 0)));
  }
  private static native long nativePopulateFromService(long handle, long arg0, Object arg1, long arg2);

  public CoreTask queryFeaturesWithFieldOptions(CoreQueryParameters arg0, CoreQueryFeatureFields arg1) {
    // arg1 must be non-null since its integer code is read; arg0 may be null and becomes 0.
    return CoreTask.createCoreTaskFromHandle(nativeQueryFeaturesWithFieldOptions(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1.getValue()));
  }
  private static native long nativeQueryFeaturesWithFieldOptions(long handle, long arg0, int arg1);

  public CoreTask queryRelatedFeaturesWithFieldOptions(CoreArcGISFeature arg0, Object arg1, CoreQueryFeatureFields arg2) {
    // Same rule: arg2 must be non-null, arg0 becomes 0 when null, and arg1 passes through as an
    // Object.
    return CoreTask.createCoreTaskFromHandle(nativeQueryRelatedFeaturesWithFieldOptions(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, arg2.getValue()));
  }
  private static native long nativeQueryRelatedFeaturesWithFieldOptions(long handle, long arg0, Object arg1, int arg2);

  public CoreServiceGeodatabase getServiceGeodatabase() {
    // Each call with a nonzero native result builds a new wrapper, so two calls give two distinct
    // Java objects.
    return CoreServiceGeodatabase.createCoreServiceGeodatabaseFromHandle(nativeGetServiceGeodatabase(getHandle()));
  }
  private static native long nativeGetServiceGeodatabase(long handle);

  public void setUsername(Object arg0) {
    nativeSetUsername(getHandle(), arg0);
  }
  private static native void nativeSetUsername(long handle, Object arg0);

  public CoreTask undoLocalEdits() {
    return CoreTask.createCoreTaskFromHandle(nativeUndoLocalEdits(getHandle()));
  }
  private static native long nativeUndoLocalEdits(long handle);

  public String getUri() {
    byte[] bytes = nativeGetUri(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUri(long handle);

  public CoreItem getItem() {
    return CoreItem.createCoreItemFromHandle(nativeGetItem(getHandle()));
  }
  private static native long nativeGetItem(long handle);

  @Override
  public String getApiKey() {
    // Decoded the same way as the other string getters; null bytes give a null key.
    byte[] bytes = nativeGetApiKey(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }

  private static native byte[] nativeGetApiKey(long handle);

  @Override
  public void setAPIKey(String arg0) {
    nativeSetAPIKey(getHandle(), arg0);
  }

  private static native void nativeSetAPIKey(long handle, String arg0);
}
