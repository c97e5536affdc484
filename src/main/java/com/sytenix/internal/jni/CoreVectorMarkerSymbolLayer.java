/*
 * Marker symbol layer subclass that builds its native object from a vector's handle and exposes
 * its elements as a CoreVector.
 */
package com.sytenix.internal.jni;

public class CoreVectorMarkerSymbolLayer extends CoreMarkerSymbolLayer {
  protected CoreVectorMarkerSymbolLayer() {
  }

  public CoreVectorMarkerSymbolLayer(CoreVector arg0) {
    // A null vector is passed as handle 0. The result is stored in the mHandle field inherited
    // from the parent class.
    mHandle = nativeCreateWithVector((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithVector(long arg0);

  public static CoreVectorMarkerSymbolLayer createCoreVectorMarkerSymbolLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreVectorMarkerSymbolLayer ret = new CoreVectorMarkerSymbolLayer();
    ret.mHandle = handle;
    return ret;
  }

  public CoreSymbolLayer clone() {
    // The declared return type is CoreSymbolLayer, so callers must cast if they need this
    // subclass.
    return CoreSymbolLayer.createCoreSymbolLayerFromHandle(nativeClone(getHandle()));
  }
  private static native long nativeClone(long handle);

  public CoreVector getVectorMarkerSymbolElements() {
    return CoreVector.createCoreVectorFromHandle(nativeGetVectorMarkerSymbolElements(getHandle()));
  }
  private static native long nativeGetVectorMarkerSymbolElements(long handle);
}
