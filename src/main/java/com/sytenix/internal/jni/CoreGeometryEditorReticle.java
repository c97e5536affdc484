/*
 * Wraps a native reticle holding an image with a width and height. The constructor allocates the
 * native object, dispose frees it once and zeroes the handle, and each accessor passes the handle
 * to a static native call.
 */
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

  /**
   * The native object the constructor made is destroyed before the given handle is adopted, so it
   * does not leak; handle 0 returns null.
   */
  public static CoreGeometryEditorReticle createCoreGeometryEditorReticleFromHandle(long handle) {
    if (handle == 0) return null;
    CoreGeometryEditorReticle ret = new CoreGeometryEditorReticle();
    if (ret.mHandle != 0) CoreGeometryEditorReticle.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public float getHeight() {
    return nativeGetHeight(getHandle());
  }
  private static native float nativeGetHeight(long handle);

  public CoreImage getImage() {
    return CoreImage.createCoreImageFromHandle(nativeGetImage(getHandle()));
  }
  private static native long nativeGetImage(long handle);

  /**
   * A null image is sent as handle 0.
   */
  public void setImage(CoreImage value) {
    nativeSetImage(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetImage(long handle, long value);

  /**
   * Sets the image and two float sizes in a single native call; a null image becomes handle 0.
   */
  public void setImageWithSize(CoreImage arg0, float arg1, float arg2) {
    nativeSetImageWithSize(getHandle(), (arg0 != null ? arg0.getHandle() : 0), arg1, arg2);
  }
  private static native void nativeSetImageWithSize(long handle, long arg0, float arg1, float arg2);

  public float getWidth() {
    return nativeGetWidth(getHandle());
  }
  private static native float nativeGetWidth(long handle);
}
