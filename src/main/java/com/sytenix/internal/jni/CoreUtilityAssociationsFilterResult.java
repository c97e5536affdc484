/*
 * Wraps a native result of applying an associations filter: the filter, an array of group results
 * and a count. Each getter queries native code on every call, and the filter comes back as a new
 * wrapper, or null for handle 0.
 */
package com.sytenix.internal.jni;

public class CoreUtilityAssociationsFilterResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreUtilityAssociationsFilterResult() {
  }

  public static CoreUtilityAssociationsFilterResult createCoreUtilityAssociationsFilterResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUtilityAssociationsFilterResult ret = new CoreUtilityAssociationsFilterResult();
    ret.mHandle = handle;
    return ret;
  }

  public CoreUtilityAssociationsFilter getFilter() {
    return CoreUtilityAssociationsFilter.createCoreUtilityAssociationsFilterFromHandle(nativeGetFilter(getHandle()));
  }
  private static native long nativeGetFilter(long handle);

  public CoreArray getGroupResults() {
    return CoreArray.createCoreArrayFromHandle(nativeGetGroupResults(getHandle()));
  }
  private static native long nativeGetGroupResults(long handle);

  /**
   * Returned directly from native code with no Java-side check or caching.
   */
  public int getResultCount() {
    return nativeGetResultCount(getHandle());
  }
  private static native int nativeGetResultCount(long handle);
}
