package com.sytenix.internal.jni;

public class CoreGeometryEditorReticle {
  protected long mHandle;

  public long getHandle() {
    return mHandle;
  }

  public void dispose() {
    if (mHandle != 0) nativeDestroy(mHandle);
    mHandle = 0;
  }

  public static native void nativeDestroy(long handle);

  public CoreGeometryEditorReticle() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreGeometryEditorReticle createCoreGeometryEditorReticleFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeometryEditorReticle ret = new CoreGeometryEditorReticle();
    if (ret.mHandle != 0) CoreGeometryEditorReticle.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public Object getHeight() {
    return nativeGetHeight(getHandle());
  }
  private static native Object nativeGetHeight(long handle);

  public Object getImage() {
    return nativeGetImage(getHandle());
  }
  private static native Object nativeGetImage(long handle);

  public void setImage(Object value) {
    nativeSetImage(getHandle(), value);
  }
  private static native void nativeSetImage(long handle, Object value);

  public void setImageWithSize(Object arg0, Object arg1, Object arg2) {
    nativeSetImageWithSize(getHandle(), arg0, arg1, arg2);
  }
  private static native void nativeSetImageWithSize(long handle, Object arg0, Object arg1, Object arg2);

  public Object getWidth() {
    return nativeGetWidth(getHandle());
  }
  private static native Object nativeGetWidth(long handle);
}
