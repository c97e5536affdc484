/*
 * Wraps a native tiled layer by handle: the public constructor allocates a native layer, and the
 * factory adopts an existing handle instead.
 */
package com.sytenix.internal.jni;

public class CoreOpenStreetMapLayer extends CoreWebTiledLayer {
  public CoreOpenStreetMapLayer() {
    mHandle = nativeCreate();
  }
  private static native long nativeCreate();

  public static CoreOpenStreetMapLayer createCoreOpenStreetMapLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreOpenStreetMapLayer ret = new CoreOpenStreetMapLayer();
    // The constructor just allocated a native layer; it is freed here so that adopting the given
    // handle does not leak it.
    if (ret.mHandle != 0) CoreOpenStreetMapLayer.nativeDestroy(ret.mHandle);
    ret.mHandle = handle;
    return ret;
  }

  public Object clone() {
    return nativeClone(getHandle());
  }
  private static native Object nativeClone(long handle);

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);
}
