/*
 * Wraps a native elliptic arc segment handle held in the inherited mHandle.
 */
package com.sytenix.internal.jni;

/**
 * A native elliptic arc segment.
 */
public class CoreEllipticArcSegment extends CoreSegment {

  protected CoreEllipticArcSegment() {
  }

  /**
   * Returns null for handle 0; otherwise it releases any handle the new instance already holds
   * before adopting the given one.
   */
  public static CoreEllipticArcSegment createCoreEllipticArcSegmentFromHandle(long handle) {
    CoreEllipticArcSegment ret = null;
    if (handle != 0) {
      ret = new CoreEllipticArcSegment();
      if (ret.mHandle != 0) {
        CoreSegment.nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }
}
