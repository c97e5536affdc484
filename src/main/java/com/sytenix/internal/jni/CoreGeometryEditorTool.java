/*
 * Wraps a native editor tool, exposing its kind and its style through native calls on the handle.
 */
package com.sytenix.internal.jni;

public class CoreGeometryEditorTool {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeometryEditorTool() {
  }

  /**
   * Builds the base type whatever the tool kind; handle 0 gives null, and nothing native is
   * allocated because the constructor is empty.
   */
  public static CoreGeometryEditorTool createCoreGeometryEditorToolFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeometryEditorTool ret = new CoreGeometryEditorTool();
    ret.mHandle = handle;
    return ret;
  }

  public CoreGeometryEditorToolType getObjectType() {
    return CoreGeometryEditorToolType.fromValue(nativeGetObjectType(getHandle()));
  }
  private static native int nativeGetObjectType(long handle);

  /**
   * Each call yields a new style wrapper from the style factory, which creates and destroys a
   * native style before adopting the returned handle.
   */
  public CoreGeometryEditorStyle getStyle() {
    return CoreGeometryEditorStyle.createCoreGeometryEditorStyleFromHandle(nativeGetStyle(getHandle()));
  }
  private static native long nativeGetStyle(long handle);

  public void setStyle(CoreGeometryEditorStyle value) {
    nativeSetStyle(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetStyle(long handle, long value);
}
