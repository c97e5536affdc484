/*
 * Holds a native analysis overlay handle and has no release method of its own; the factory maps a
 * zero handle to null.
 */
package com.sytenix.internal.jni;

public class CoreAnalysisOverlay {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public static CoreAnalysisOverlay createCoreAnalysisOverlayFromHandle(long handle) {
    if (handle == 0) return null;
    CoreAnalysisOverlay ret = new CoreAnalysisOverlay();
    ret.mHandle = handle;
    return ret;
  }
}
