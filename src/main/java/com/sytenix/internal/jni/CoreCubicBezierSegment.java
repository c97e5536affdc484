/*
 * Segment wrapper whose handle factory returns null for handle 0 and otherwise stores the given
 * handle.
 */
package com.sytenix.internal.jni;

/**
 * A native cubic Bezier curve segment.
 */
public class CoreCubicBezierSegment extends CoreSegment {

  protected CoreCubicBezierSegment() {
  }

  public static CoreCubicBezierSegment createCoreCubicBezierSegmentFromHandle(long handle) {
    CoreCubicBezierSegment ret = null;
    if (handle != 0) {
      ret = new CoreCubicBezierSegment();
      // If construction left a handle in place, that handle is destroyed first, so the wrapper
      // owns only the one passed in.
      if (ret.mHandle != 0) {
        CoreSegment.nativeDestroy(ret.mHandle);
      }
      ret.mHandle = handle;
    }
    return ret;
  }
}
