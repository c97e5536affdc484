/*
 * Layer subtype wrapper built from a native handle; a zero handle gives null.
 */
package com.sytenix.internal.jni;

public class CoreImageAdjustmentLayer extends CoreLayer {
  protected CoreImageAdjustmentLayer() {
  }

  public static CoreImageAdjustmentLayer createCoreImageAdjustmentLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreImageAdjustmentLayer ret = new CoreImageAdjustmentLayer();
    ret.mHandle = handle;
    return ret;
  }

}
