/*
 * Adopts an existing native renderer handle into the inherited handle field, returning null for 0,
 * and adds no methods of its own.
 */
package com.sytenix.internal.jni;

public class CoreStretchRenderer extends CoreBaseStretchRenderer {
  protected CoreStretchRenderer() {
  }

  public static CoreStretchRenderer createCoreStretchRendererFromHandle(long handle) {
    if (handle == 0) return null;
    CoreStretchRenderer ret = new CoreStretchRenderer();
    ret.mHandle = handle;
    return ret;
  }

}
