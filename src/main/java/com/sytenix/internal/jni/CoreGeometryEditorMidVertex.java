/*
 * Element subclass giving a mid-vertex's part index, segment index and point, each fetched from
 * native code on every call.
 */
package com.sytenix.internal.jni;

public class CoreGeometryEditorMidVertex extends CoreGeometryEditorElement {
  protected CoreGeometryEditorMidVertex() {
  }

  public static CoreGeometryEditorMidVertex createCoreGeometryEditorMidVertexFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeometryEditorMidVertex ret = new CoreGeometryEditorMidVertex();
    ret.mHandle = handle;
    return ret;
  }

  /**
   * Both indices come back as long straight from native code, with no conversion or bounds check
   * on the Java side.
   */
  public long getPartIndex() {
    return nativeGetPartIndex(getHandle());
  }
  private static native long nativeGetPartIndex(long handle);

  public CorePoint getPoint() {
    return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle()));
  }
  private static native long nativeGetPoint(long handle);

  public long getSegmentIndex() {
    return nativeGetSegmentIndex(getHandle());
  }
  private static native long nativeGetSegmentIndex(long handle);
}
