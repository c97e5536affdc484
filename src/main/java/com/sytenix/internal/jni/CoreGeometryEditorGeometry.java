/*
 * Element subclass whose factory adopts a handle without allocating, and whose getGeometry wraps
 * the geometry handle native code returns for the element.
 */
package com.sytenix.internal.jni;

public class CoreGeometryEditorGeometry extends CoreGeometryEditorElement {
  protected CoreGeometryEditorGeometry() {
  }

  public static CoreGeometryEditorGeometry createCoreGeometryEditorGeometryFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeometryEditorGeometry ret = new CoreGeometryEditorGeometry();
    ret.mHandle = handle;
    return ret;
  }

  public CoreGeometry getGeometry() {
    return CoreGeometry.createFromHandle(nativeGetGeometry(getHandle()));
  }
  private static native long nativeGetGeometry(long handle);
}
