/*
 * Geometry editor tool subclass whose public constructor creates a native object through
 * nativeCreate.
 */
package com.sytenix.internal.jni;

public class CoreVertexTool extends CoreGeometryEditorTool {
  public CoreVertexTool() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreVertexTool createCoreVertexToolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreVertexTool ret = new CoreVertexTool();
    // The constructor has already created a native tool, so that tool is destroyed before the
    // given handle replaces it.
    if (ret.mHandle != 0) CoreGeometryEditorTool.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

}
