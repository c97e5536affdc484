/*
 * Wraps a native sort-order entry that pairs an order-by field with a relationship id, both stored
 * in native code. The public constructor allocates a native object, and the handle factory
 * destroys it before adopting a handle. The getters and setters forward getHandle().
 */
package com.sytenix.internal.jni;

public class CorePopupRelatedFeaturesSortOrder {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CorePopupRelatedFeaturesSortOrder() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  /**
   * Handle 0 yields null. For any other handle, the object the constructor allocated is released
   * before the given handle is adopted.
   */
  public static CorePopupRelatedFeaturesSortOrder createCorePopupRelatedFeaturesSortOrderFromHandle(long handle) {
    if (handle == 0) return null;
    CorePopupRelatedFeaturesSortOrder ret = new CorePopupRelatedFeaturesSortOrder();
    if (ret.mHandle != 0) CorePopupRelatedFeaturesSortOrder.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public CoreOrderBy getOrderByField() {
    return CoreOrderBy.createCoreOrderByFromHandle(nativeGetOrderByField(getHandle()));
  }
  private static native long nativeGetOrderByField(long handle);

  /**
   * A null order-by value is sent to native code as handle 0.
   */
  public void setOrderByField(CoreOrderBy value) {
    nativeSetOrderByField(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetOrderByField(long handle, long value);

  /**
   * The id is a plain long passed through unchanged.
   */
  public long getRelationshipId() {
    return nativeGetRelationshipId(getHandle());
  }
  private static native long nativeGetRelationshipId(long handle);

  public void setRelationshipId(long value) {
    nativeSetRelationshipId(getHandle(), value);
  }
  private static native void nativeSetRelationshipId(long handle, long value);
}
