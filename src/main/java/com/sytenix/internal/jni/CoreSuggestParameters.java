/*
 * Owns a native suggest parameters object: the public constructor allocates one, the factory
 * adopts one, and dispose frees it.
 */
package com.sytenix.internal.jni;

public class CoreSuggestParameters {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreSuggestParameters() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreSuggestParameters createCoreSuggestParametersFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSuggestParameters ret = new CoreSuggestParameters();
    // The no-argument constructor has already allocated a native object, so it is freed before the
    // adopted handle replaces it; otherwise that object would be orphaned.
    if (ret.mHandle != 0) CoreSuggestParameters.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

}
