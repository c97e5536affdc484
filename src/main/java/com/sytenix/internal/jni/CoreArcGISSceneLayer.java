/*
 * Wraps a native scene layer handle and exposes its floor definition for reading and replacing
 * through CoreFloorAware.
 */
package com.sytenix.internal.jni;

public class CoreArcGISSceneLayer extends CoreLayer implements CoreFloorAware {
  protected CoreArcGISSceneLayer() {
  }

  /**
   * Returns null for handle 0 rather than a wrapper around nothing; otherwise the new wrapper
   * adopts the given handle as is.
   */
  public static CoreArcGISSceneLayer createCoreArcGISSceneLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcGISSceneLayer ret = new CoreArcGISSceneLayer();
    ret.mHandle = handle;
    return ret;
  }

  @Override
  public CoreLayerFloorDefinition getFloorDefinition() {
    return CoreLayerFloorDefinition.createCoreLayerFloorDefinitionFromHandle(nativeGetFloorDefinition(getHandle()));
  }
  private static native long nativeGetFloorDefinition(long handle);

  @Override
  public void setFloorDefinition(CoreLayerFloorDefinition value) {
    // A null definition is sent to the core as handle 0.
    nativeSetFloorDefinition(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetFloorDefinition(long handle, long value);
}
