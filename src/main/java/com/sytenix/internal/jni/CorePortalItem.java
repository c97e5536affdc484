/*
 * Wraps a native portal item handle inherited from CoreItem, pairing each Java accessor with a
 * private static native function keyed by that handle. The constructors create the native item
 * from a URL, a JSON string, an item id or an item type, and the factory adopts an existing
 * handle. Enum properties cross the boundary as integers, strings come back as UTF-8 bytes, and
 * object properties come back as handles that the other types' factories wrap. Loading is driven
 * through load, retryLoad and cancelLoad, and listeners are attached through the two callback
 * setters.
 */
package com.sytenix.internal.jni;

public class CorePortalItem extends CoreItem implements CoreJSONSerializable, CoreLoadable, CoreInstanceId {
  /**
   * Leaves mHandle at its default of zero and allocates nothing natively; the factory uses it and
   * then assigns the handle itself.
   */
  protected CorePortalItem() {
  }

  public CorePortalItem(String url) {
    mHandle = nativeCreateWithURL(url);
  }
  private static native long nativeCreateWithURL(String url);

  /**
   * A null portal is sent to native code as handle 0 rather than dereferenced, so a missing portal
   * never throws NullPointerException here.
   */
  public CorePortalItem(String json, CorePortal portal) {
    mHandle = nativeCreateWithJSON(json, (portal != null ? portal.getHandle() : 0));
  }
  private static native long nativeCreateWithJSON(String json, long portal);

  /**
   * Follows the same null-to-zero rule for the portal; the item id goes to native code as a Java
   * String.
   */
  public CorePortalItem(CorePortal portal, String itemId) {
    mHandle = nativeCreateWithItemId((portal != null ? portal.getHandle() : 0), itemId);
  }
  private static native long nativeCreateWithItemId(long portal, String itemId);

  /**
   * type is not null-checked, so new CorePortalItem(portal, null) throws NullPointerException at
   * getValue before any native call.
   */
  public CorePortalItem(CorePortal portal, CorePortalItemType type) {
    mHandle = nativeCreateWithType((portal != null ? portal.getHandle() : 0), type.getValue());
  }
  private static native long nativeCreateWithType(long portal, int type);

  /**
   * Returns null for handle 0; otherwise wraps the given handle through the protected constructor,
   * so no second native object is allocated.
   */
  public static CorePortalItem createCorePortalItemFromHandle(long handle) {
    if (handle == 0) return null;
    CorePortalItem ret = new CorePortalItem();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * The native integer is decoded by CorePortalAccess.fromValue, e.g. 2 becomes PUBLIC, while a
   * value outside 0 to 4 throws UnsupportedOperationException.
   */
  public CorePortalAccess getAccess() {
    return CorePortalAccess.fromValue(nativeGetAccess(getHandle()));
  }
  private static native int nativeGetAccess(long handle);

  public void setAccess(CorePortalAccess value) {
    nativeSetAccess(getHandle(), value.getValue());
  }
  private static native void nativeSetAccess(long handle, int value);

  public CorePortal getPortal() {
    return CorePortal.createCorePortalFromHandle(nativeGetPortal(getHandle()));
  }
  private static native long nativeGetPortal(long handle);

  public String getServiceURL() {
    // Native strings arrive as UTF-8 byte arrays and are decoded here, so a null array becomes a
    // null String rather than an empty one; the other string getters in this class follow the same
    // rule.
    byte[] bytes = nativeGetServiceURL(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetServiceURL(long handle);

  public CorePortalItemType getType() {
    // Decoded by CorePortalItemType.fromValue, e.g. 1 becomes WEBMAP.
    return CorePortalItemType.fromValue(nativeGetType(getHandle()));
  }
  private static native int nativeGetType(long handle);

  public void setType(CorePortalItemType value) {
    nativeSetType(getHandle(), value.getValue());
  }
  private static native void nativeSetType(long handle, int value);

  public String getUrl() {
    byte[] bytes = nativeGetUrl(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUrl(long handle);

  public float getAverageRating() {
    return nativeGetAverageRating(getHandle());
  }
  private static native float nativeGetAverageRating(long handle);

  /**
   * This setter and the two count setters pass the value straight to native code with no range
   * check on the Java side, so a count of -1 reaches native code unchanged.
   */
  public void setAverageRating(float value) {
    nativeSetAverageRating(getHandle(), value);
  }
  private static native void nativeSetAverageRating(long handle, float value);

  public int getCommentCount() {
    return nativeGetCommentCount(getHandle());
  }
  private static native int nativeGetCommentCount(long handle);

  public void setCommentCount(int value) {
    nativeSetCommentCount(getHandle(), value);
  }
  private static native void nativeSetCommentCount(long handle, int value);

  public int getRatingCount() {
    return nativeGetRatingCount(getHandle());
  }
  private static native int nativeGetRatingCount(long handle);

  public void setRatingCount(int value) {
    nativeSetRatingCount(getHandle(), value);
  }
  private static native void nativeSetRatingCount(long handle, int value);

  public boolean getCommentsEnabled() {
    return nativeGetCommentsEnabled(getHandle());
  }
  private static native boolean nativeGetCommentsEnabled(long handle);

  public String getCulture() {
    byte[] bytes = nativeGetCulture(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetCulture(long handle);

  public String getFolderId() {
    byte[] bytes = nativeGetFolderId(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetFolderId(long handle);

  public void setFolderId(String value) {
    // Sends the Java String object itself, while the getter receives bytes; a null value is passed
    // through as null.
    nativeSetFolderId(getHandle(), value);
  }
  private static native void nativeSetFolderId(long handle, String value);

  public String getOwner() {
    byte[] bytes = nativeGetOwner(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetOwner(long handle);

  public void setOwner(String value) {
    nativeSetOwner(getHandle(), value);
  }
  private static native void nativeSetOwner(long handle, String value);

  /**
   * Size is returned as a 64-bit long, unlike the int view, comment and rating counts.
   */
  public long getSize() {
    return nativeGetSize(getHandle());
  }
  private static native long nativeGetSize(long handle);

  public String getTypeName() {
    byte[] bytes = nativeGetTypeName(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetTypeName(long handle);

  public int getViewCount() {
    return nativeGetViewCount(getHandle());
  }
  private static native int nativeGetViewCount(long handle);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);

  @Override
  public String toJSON() {
    byte[] bytes = nativeToJSON(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeToJSON(long handle);

  /**
   * Both JSON dictionaries are wrapped through CoreDictionary's factory from the handle the native
   * getter returns.
   */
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

  @Override
  public CoreLoadStatus getLoadStatus() {
    // Load state is exchanged as an integer and decoded by CoreLoadStatus.fromValue.
    return CoreLoadStatus.fromValue(nativeGetLoadStatus(getHandle()));
  }
  private static native int nativeGetLoadStatus(long handle);

  @Override
  public CoreError getLoadError() {
    return CoreError.createCoreErrorFromHandle(nativeGetLoadError(getHandle()));
  }
  private static native long nativeGetLoadError(long handle);

  @Override
  public void setLoadStatusChangedCallback(CoreLoadStatusChangedCallbackListener listener) {
    // The listener is passed to native code as a plain Object; the shown Java code keeps no
    // reference to it in a field.
    nativeSetLoadStatusChangedCallback(getHandle(), listener);
  }
  private static native void nativeSetLoadStatusChangedCallback(long handle, Object listener);

  @Override
  public void setDoneLoadingCallback(CoreDoneLoadingCallbackListener listener) {
    nativeSetDoneLoadingCallback(getHandle(), listener);
  }
  private static native void nativeSetDoneLoadingCallback(long handle, Object listener);

  @Override
  public void load() {
    // Starts loading in native code; retryLoad and cancelLoad act on the same handle, and the
    // outcome is read back through getLoadStatus and getLoadError.
    nativeLoad(getHandle());
  }
  private static native void nativeLoad(long handle);

  @Override
  public void retryLoad() {
    nativeRetryLoad(getHandle());
  }
  private static native void nativeRetryLoad(long handle);

  @Override
  public void cancelLoad() {
    nativeCancelLoad(getHandle());
  }
  private static native void nativeCancelLoad(long handle);
}
