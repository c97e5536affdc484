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

  public Object getGeometry() {
    return nativeGetGeometry(getHandle());
  }
  private static native Object nativeGetGeometry(long handle);
}
