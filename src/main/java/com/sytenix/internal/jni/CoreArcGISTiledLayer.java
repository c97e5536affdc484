/*
 * Wraps a native ArcGIS tiled layer handle as an image tiled layer; the factory returns null for
 * handle 0 and otherwise adopts the handle.
 */
package com.sytenix.internal.jni;

public class CoreArcGISTiledLayer extends CoreImageTiledLayer {
  protected CoreArcGISTiledLayer() {
  }

  public static CoreArcGISTiledLayer createCoreArcGISTiledLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcGISTiledLayer ret = new CoreArcGISTiledLayer();
    ret.mHandle = handle;
    return ret;
  }
}
