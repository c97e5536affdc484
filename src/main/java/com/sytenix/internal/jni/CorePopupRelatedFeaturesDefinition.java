/*
 * Wraps a native related-features definition that holds a show flag and a sort-order vector. The
 * public constructor creates a native object, and the handle factory destroys it before adopting
 * the given handle. dispose releases the current handle and resets it to 0.
 */
package com.sytenix.internal.jni;

public class CorePopupRelatedFeaturesDefinition {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CorePopupRelatedFeaturesDefinition() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  /**
   * Returns null for 0. Otherwise the native object the constructor allocated is destroyed before
   * mHandle is overwritten, so it does not leak.
   */
  public static CorePopupRelatedFeaturesDefinition createCorePopupRelatedFeaturesDefinitionFromHandle(long handle) {
    if (handle == 0) return null;
    CorePopupRelatedFeaturesDefinition ret = new CorePopupRelatedFeaturesDefinition();
    if (ret.mHandle != 0) CorePopupRelatedFeaturesDefinition.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public boolean getShowRelatedFeatures() {
    return nativeGetShowRelatedFeatures(getHandle());
  }
  private static native boolean nativeGetShowRelatedFeatures(long handle);

  public void setShowRelatedFeatures(boolean value) {
    nativeSetShowRelatedFeatures(getHandle(), value);
  }
  private static native void nativeSetShowRelatedFeatures(long handle, boolean value);

  /**
   * The sort order comes back as a CoreVector around the native handle.
   */
  public CoreVector getSortOrder() {
    return CoreVector.createCoreVectorFromHandle(nativeGetSortOrder(getHandle()));
  }
  private static native long nativeGetSortOrder(long handle);
}
