/*
 * Subclass of CoreImageTiledLayer adding only a factory that adopts a nonzero native handle and
 * returns null for 0.
 */
package com.sytenix.internal.jni;

public class CoreServiceImageTiledLayer extends CoreImageTiledLayer {
  protected CoreServiceImageTiledLayer() {
  }

  public static CoreServiceImageTiledLayer createCoreServiceImageTiledLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreServiceImageTiledLayer ret = new CoreServiceImageTiledLayer();
    ret.mHandle = handle;
    return ret;
  }

}
