/*
 * Wraps a native query result whose only accessor returns a CoreIterator over it through native
 * code. Instances come from the handle factory, which
 * CoreElement.getValueAsDynamicEntityQueryResult also uses; a zero handle gives null.
 */
package com.sytenix.internal.jni;

public class CoreDynamicEntityQueryResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreDynamicEntityQueryResult() {
  }

  public static CoreDynamicEntityQueryResult createCoreDynamicEntityQueryResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreDynamicEntityQueryResult ret = new CoreDynamicEntityQueryResult();
    ret.mHandle = handle;
    return ret;
  }

  public CoreIterator iterator() {
    return CoreIterator.createCoreIteratorFromHandle(nativeIterator(getHandle()));
  }
  private static native long nativeIterator(long handle);
}
