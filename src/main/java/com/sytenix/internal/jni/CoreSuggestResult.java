/*
 * Holds a native suggest result handle, adopted by the factory with null returned for 0, and freed
 * once by dispose.
 */
package com.sytenix.internal.jni;

public class CoreSuggestResult {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreSuggestResult() {
  }

  public static CoreSuggestResult createCoreSuggestResultFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSuggestResult ret = new CoreSuggestResult();
    ret.mHandle = handle;
    return ret;
  }

}
