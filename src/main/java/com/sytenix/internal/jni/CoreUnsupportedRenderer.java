/*
 * Subtype of CoreRenderer with a factory and clone; the factory returns null for handle 0, and
 * clone wraps the handle from nativeClone through CoreRenderer's own factory, typed as the base
 * class.
 */
package com.sytenix.internal.jni;

public class CoreUnsupportedRenderer extends CoreRenderer {
  protected CoreUnsupportedRenderer() {
  }

  public static CoreUnsupportedRenderer createCoreUnsupportedRendererFromHandle(long handle) {
    if (handle == 0) return null;
    CoreUnsupportedRenderer ret = new CoreUnsupportedRenderer();
    ret.mHandle = handle;
    return ret;
  }

  public CoreRenderer clone() {
    return CoreRenderer.createCoreRendererFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);
}
