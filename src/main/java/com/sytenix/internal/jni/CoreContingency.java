/*
 * Wraps a native contingency handle and reads its integer id, retired flag, subtype and values
 * from the native object on every call. The subtype and values come back as new wrappers built by
 * their own handle factories, and each is null when the native handle is 0.
 */
package com.sytenix.internal.jni;

public class CoreContingency {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreContingency() {
  }

  public static CoreContingency createCoreContingencyFromHandle(long handle) {
    if (handle == 0) return null;
    CoreContingency ret = new CoreContingency();
    ret.mHandle = handle;
    return ret;
  }

  public int getContingencyId() {
    return nativeGetContingencyId(getHandle());
  }
  private static native int nativeGetContingencyId(long handle);

  public boolean isRetired() {
    return nativeIsRetired(getHandle());
  }
  private static native boolean nativeIsRetired(long handle);

  /**
   * Each call creates a new CoreFeatureSubtype wrapper rather than returning a cached one.
   */
  public CoreFeatureSubtype getSubtype() {
    return CoreFeatureSubtype.createCoreFeatureSubtypeFromHandle(nativeGetSubtype(getHandle()));
  }
  private static native long nativeGetSubtype(long handle);

  public CoreDictionary getValues() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetValues(getHandle()));
  }
  private static native long nativeGetValues(long handle);
}
