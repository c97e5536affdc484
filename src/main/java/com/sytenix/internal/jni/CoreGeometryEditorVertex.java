/*
 * Wraps a native geometry-editor vertex handle and reads its part index, vertex index and point
 * through static native calls keyed by that handle.
 */
package com.sytenix.internal.jni;

public class CoreGeometryEditorVertex extends CoreGeometryEditorElement {
  protected CoreGeometryEditorVertex() {
  }

  public static CoreGeometryEditorVertex createCoreGeometryEditorVertexFromHandle(long handle) {
    // A zero handle gives null instead of a wrapper, so callers must null-check what native
    // lookups return.
    if (handle == 0) return null;
    CoreGeometryEditorVertex ret = new CoreGeometryEditorVertex();
    ret.mHandle = handle;
    return ret;
  }

  public long getPartIndex() {
    return nativeGetPartIndex(getHandle());
  }
  private static native long nativeGetPartIndex(long handle);

  public CorePoint getPoint() {
    return CorePoint.createCorePointFromHandle(nativeGetPoint(getHandle()));
  }
  private static native long nativeGetPoint(long handle);

  public long getVertexIndex() {
    return nativeGetVertexIndex(getHandle());
  }
  private static native long nativeGetVertexIndex(long handle);
}
