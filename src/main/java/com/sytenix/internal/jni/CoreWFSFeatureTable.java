/*
 * Wraps a native WFS feature table through the handle field it inherits. Each public method passes
 * that handle and its arguments to a matching static native function, then converts the result.
 * Enums cross as ints through getValue and fromValue. Wrapped objects cross as their handles, with
 * null sent as 0. Returned handles become wrapper objects through the create...FromHandle
 * factories. Both public constructors store the handle that a native create call returns; the
 * protected one leaves it unset for the handle factory to fill.
 */
package com.sytenix.internal.jni;

public class CoreWFSFeatureTable extends CoreFeatureTable {
  protected CoreWFSFeatureTable() {
  }

  public CoreWFSFeatureTable(String url, String tableName) {
    mHandle = nativeCreateWithUrlTableName(url, tableName);
  }
  private static native long nativeCreateWithUrlTableName(String url, String tableName);

  public CoreWFSFeatureTable(CoreWFSLayerInfo layerInfo) {
    // A null layerInfo is passed to the native create call as handle 0.
    mHandle = nativeCreateWithLayerInfo((layerInfo != null ? layerInfo.getHandle() : 0));
  }
  private static native long nativeCreateWithLayerInfo(long layerInfo);

  /**
   * Wraps an existing native handle without creating a new native object. A 0 handle gives null
   * rather than an empty wrapper.
   */
  public static CoreWFSFeatureTable createCoreWFSFeatureTableFromHandle(long handle) {
    if (handle == 0) return null;
    CoreWFSFeatureTable ret = new CoreWFSFeatureTable();
    ret.mHandle = handle;
    return ret;
  }

  public CoreOGCAxisOrder getAxisOrder() {
    return CoreOGCAxisOrder.fromValue(nativeGetAxisOrder(getHandle()));
  }
  private static native int nativeGetAxisOrder(long handle);

  public void setAxisOrder(CoreOGCAxisOrder value) {
    // value must not be null: value.getValue() runs before the native call, so null throws
    // NullPointerException.
    nativeSetAxisOrder(getHandle(), value.getValue());
  }
  private static native void nativeSetAxisOrder(long handle, int value);

  public CoreFeatureRequestMode getFeatureRequestMode() {
    return CoreFeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
  }
  private static native int nativeGetFeatureRequestMode(long handle);

  public void setFeatureRequestMode(CoreFeatureRequestMode value) {
    nativeSetFeatureRequestMode(getHandle(), value.getValue());
  }
  private static native void nativeSetFeatureRequestMode(long handle, int value);

  public CoreOGCAxisOrder getFilterAxisOrder() {
    return CoreOGCAxisOrder.fromValue(nativeGetFilterAxisOrder(getHandle()));
  }
  private static native int nativeGetFilterAxisOrder(long handle);

  public void setFilterAxisOrder(CoreOGCAxisOrder value) {
    nativeSetFilterAxisOrder(getHandle(), value.getValue());
  }
  private static native void nativeSetFilterAxisOrder(long handle, int value);

  public CoreWFSLayerInfo getLayerInfo() {
    return CoreWFSLayerInfo.createCoreWFSLayerInfoFromHandle(nativeGetLayerInfo(getHandle()));
  }
  private static native long nativeGetLayerInfo(long handle);

  public CoreTask populateFromService(CoreQueryParameters arg0, boolean arg1, CoreVector arg2) {
    // Returns a task wrapped from the native handle, not the populated result. When arg0 or arg2
    // is null it is sent as handle 0.
    return CoreTask.createCoreTaskFromHandle(nativePopulateFromService(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, (arg2 != null ? arg2.getHandle() : 0)));
  }
  private static native long nativePopulateFromService(long handle, long arg0, boolean arg1, long arg2);

  public CoreTask populateFromServiceWithXML(String arg0, boolean arg1) {
    return CoreTask.createCoreTaskFromHandle(nativePopulateFromServiceWithXML(getHandle(), arg0, arg1));
  }
  private static native long nativePopulateFromServiceWithXML(long handle, String arg0, boolean arg1);

  public CoreSpatialReference getPreferredSpatialReference() {
    return CoreSpatialReference.createCoreSpatialReferenceFromHandle(nativeGetPreferredSpatialReference(getHandle()));
  }
  private static native long nativeGetPreferredSpatialReference(long handle);

  public void setPreferredSpatialReference(CoreSpatialReference value) {
    nativeSetPreferredSpatialReference(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetPreferredSpatialReference(long handle, long value);

  public String getUrl() {
    byte[] bytes = nativeGetUrl(getHandle());
    // The native side returns raw bytes, which are decoded as UTF-8. A null array gives a null URL
    // instead of throwing.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUrl(long handle);
}
