/*
 * Holds the handle of a native aggregation feature reduction and offers only handle access,
 * release through dispose, and a factory that turns a zero handle into null.
 */
package com.sytenix.internal.jni;

public class CoreAggregationFeatureReduction {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreAggregationFeatureReduction() {
  }

  public static CoreAggregationFeatureReduction createCoreAggregationFeatureReductionFromHandle(long handle) {
    if (handle == 0) return null;
    CoreAggregationFeatureReduction ret = new CoreAggregationFeatureReduction();
    ret.mHandle = handle;
    return ret;
  }

}
