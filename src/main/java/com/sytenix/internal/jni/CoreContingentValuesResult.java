/*
 * Wraps a native result handle and offers two views of its contingent values: one CoreArray
 * covering all groups and one CoreDictionary. Each view is built as a new wrapper per call and is
 * null when the native handle is 0.
 */
package com.sytenix.internal.jni;

public class CoreContingentValuesResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreContingentValuesResult() {
  }

  public static CoreContingentValuesResult createCoreContingentValuesResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreContingentValuesResult ret = new CoreContingentValuesResult();
    ret.mHandle = handle;
    return ret;
  }

  public CoreArray getContingentValuesAllGroups() {
    return CoreArray.createCoreArrayFromHandle(nativeGetContingentValuesAllGroups(getHandle()));
  }
  private static native long nativeGetContingentValuesAllGroups(long handle);

  public CoreDictionary getContingentValuesByFieldGroup() {
    return CoreDictionary.createCoreDictionaryFromHandle(nativeGetContingentValuesByFieldGroup(getHandle()));
  }
  private static native long nativeGetContingentValuesByFieldGroup(long handle);
}
