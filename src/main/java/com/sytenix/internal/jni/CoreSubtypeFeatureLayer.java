/*
 * Adopts an existing native feature layer handle into the inherited field, returning null for 0,
 * and adds nothing else.
 */
package com.sytenix.internal.jni;

public class CoreSubtypeFeatureLayer extends CoreFeatureLayer {
  protected CoreSubtypeFeatureLayer() {
  }

  public static CoreSubtypeFeatureLayer createCoreSubtypeFeatureLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreSubtypeFeatureLayer ret = new CoreSubtypeFeatureLayer();
    ret.mHandle = handle;
    return ret;
  }

}
