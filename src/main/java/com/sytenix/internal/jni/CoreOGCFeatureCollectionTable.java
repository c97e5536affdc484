/*
 * Extends the feature table wrapper for one feature collection, which is built either from a
 * collection info or from a URL and a collection id. Both constructors store the handle returned
 * by a native create call in the inherited mHandle. The populate methods start asynchronous work
 * and return a task wrapper, while the request mode getter and setter convert between the enum and
 * its int code.
 */
package com.sytenix.internal.jni;

public class CoreOGCFeatureCollectionTable extends CoreFeatureTable {
  protected CoreOGCFeatureCollectionTable() {
  }

  public CoreOGCFeatureCollectionTable(CoreOGCFeatureCollectionInfo collectionInfo) {
    // A null collection info is sent to native as handle 0, and whatever handle native returns is
    // stored as is.
    mHandle = nativeCreateWithCollectionInfo((collectionInfo != null ? collectionInfo.getHandle() : 0));
  }
  private static native long nativeCreateWithCollectionInfo(long collectionInfo);

  public CoreOGCFeatureCollectionTable(String url, String collectionId) {
    // The URL and collection id are passed as Java strings, unlike the getters, which receive
    // UTF-8 bytes back.
    mHandle = nativeCreateWithUrlCollectionId(url, collectionId);
  }
  private static native long nativeCreateWithUrlCollectionId(String url, String collectionId);

  /**
   * Returns null for handle 0; otherwise the protected constructor leaves mHandle untouched and
   * the given handle is adopted.
   */
  public static CoreOGCFeatureCollectionTable createCoreOGCFeatureCollectionTableFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOGCFeatureCollectionTable ret = new CoreOGCFeatureCollectionTable();
    ret.mHandle = handle;
    return ret;
  }

  public CoreOGCFeatureCollectionInfo getFeatureCollectionInfo() {
    return CoreOGCFeatureCollectionInfo.createCoreOGCFeatureCollectionInfoFromHandle(nativeGetFeatureCollectionInfo(getHandle()));
  }
  private static native long nativeGetFeatureCollectionInfo(long handle);

  public CoreFeatureRequestMode getFeatureRequestMode() {
    return CoreFeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle()));
  }
  private static native int nativeGetFeatureRequestMode(long handle);

  /**
   * Null query parameters or a null vector are sent as handle 0, the boolean is forwarded
   * unchanged, and a zero task handle from native yields null.
   */
  public CoreTask populateFromService(CoreQueryParameters arg0, boolean arg1, CoreVector arg2) {
    return CoreTask.createCoreTaskFromHandle(nativePopulateFromService(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, (arg2 != null ? arg2.getHandle() : 0)));
  }
  private static native long nativePopulateFromService(long handle, long arg0, boolean arg1, long arg2);

  /**
   * Same forwarding as populateFromService, with the query language string passed through as is.
   */
  public CoreTask populateFromServiceWithQueryLanguage(CoreQueryParameters arg0, boolean arg1, CoreVector arg2, String arg3) {
    return CoreTask.createCoreTaskFromHandle(nativePopulateFromServiceWithQueryLanguage(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, (arg2 != null ? arg2.getHandle() : 0), arg3));
  }
  private static native long nativePopulateFromServiceWithQueryLanguage(long handle, long arg0, boolean arg1, long arg2, String arg3);

  /**
   * The mode must be non-null, because its int code is read before the native call; a null mode
   * throws NullPointerException.
   */
  public void setFeatureRequestMode(CoreFeatureRequestMode arg0) {
    nativeSetFeatureRequestMode(getHandle(), arg0.getValue());
  }
  private static native void nativeSetFeatureRequestMode(long handle, int arg0);

  public String getUrl() {
    byte[] bytes = nativeGetUrl(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUrl(long handle);
}
