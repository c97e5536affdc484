package com.sytenix.internal.jni;

public class CoreGeometryEditorHoverable {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  protected CoreGeometryEditorHoverable() {
  }

  public static CoreGeometryEditorHoverable createCoreGeometryEditorHoverableFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeometryEditorHoverable ret = new CoreGeometryEditorHoverable();
    ret.mHandle = handle;
    return ret;
  }

}
