package com.sytenix.internal.jni;

public class CoreImageTiledLayer extends CoreLayer {
  protected CoreImageTiledLayer() {
  }

  public CoreImageTiledLayer(CoreTileInfo arg0, CoreEnvelope arg1) {
    mHandle = nativeCreate2((arg0 != null ? arg0.getHandle() : 0), (arg1 != null ? arg1.getHandle() : 0));
  }
  private static native long nativeCreate2(long arg0, long arg1);

  public static CoreImageTiledLayer createCoreImageTiledLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreImageTiledLayer ret = new CoreImageTiledLayer();
    ret.mHandle = handle;
    return ret;
  }

  @Override
  public long getInstanceId() {
    return nativeGetInstanceId(getHandle());
  }
  private static native long nativeGetInstanceId(long handle);

  public static CoreTileInfo defaultTileInfo() {
    return CoreTileInfo.createCoreTileInfoFromHandle(nativeDefaultTileInfo());
  }
  private static native long nativeDefaultTileInfo();

  public static CoreEnvelope defaultFullExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeDefaultFullExtent());
  }
  private static native long nativeDefaultFullExtent();
}
