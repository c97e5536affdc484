/*
 * Layer wrapper whose native object is built from a tile info and an envelope, or adopted from a
 * handle. Listeners for tile requests and for their cancellation are handed to the native side.
 * setTileData, setNoDataTile and setTileError each send a result for one tile key back to native.
 * Every call passes this wrapper's handle first and turns null wrapper arguments into a zero
 * handle.
 */
package com.sytenix.internal.jni;

public class CoreImageTiledLayer extends CoreLayer {
  protected CoreImageTiledLayer() {
  }

  public CoreImageTiledLayer(CoreTileInfo arg0, CoreEnvelope arg1) {
    // A null tile info or envelope is passed as handle 0, and the native create decides how to
    // handle it.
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
    // This method is static, so it works before any layer exists, and the tile info factory wraps
    // the returned handle.
    return CoreTileInfo.createCoreTileInfoFromHandle(nativeDefaultTileInfo());
  }
  private static native long nativeDefaultTileInfo();

  public static CoreEnvelope defaultFullExtent() {
    return CoreEnvelope.createCoreEnvelopeFromHandle(nativeDefaultFullExtent());
  }
  private static native long nativeDefaultFullExtent();

  public void setTileRequestCallback(CoreTileRequestCallbackListener listener) {
    nativeSetTileRequestCallback(getHandle(), listener);
  }
  private static native void nativeSetTileRequestCallback(long handle, Object listener);

  public void setCancelTileRequestCallback(CoreCancelTileRequestCallbackListener listener) {
    nativeSetCancelTileRequestCallback(getHandle(), listener);
  }
  private static native void nativeSetCancelTileRequestCallback(long handle, Object listener);

  public void setTileData(CoreTileKey tileKey, byte[] data) {
    nativeSetTileData(getHandle(), (tileKey != null ? tileKey.getHandle() : 0), data);
  }
  private static native void nativeSetTileData(long handle, long tileKey, byte[] data);

  public void setNoDataTile(CoreTileKey tileKey) {
    nativeSetNoDataTile(getHandle(), (tileKey != null ? tileKey.getHandle() : 0));
  }
  private static native void nativeSetNoDataTile(long handle, long tileKey);

  public void setTileError(CoreTileKey tileKey, Throwable error) {
    nativeSetTileError(getHandle(), (tileKey != null ? tileKey.getHandle() : 0), error);
  }
  private static native void nativeSetTileError(long handle, long tileKey, Throwable error);
}
