/*
 * Wraps a native vector tiled layer handle and reads or sets its API key through the core.
 */
package com.sytenix.internal.jni;

public class CoreArcGISVectorTiledLayer extends CoreLayer implements CoreAPIKeyResource {
  protected CoreArcGISVectorTiledLayer() {
  }

  public static CoreArcGISVectorTiledLayer createCoreArcGISVectorTiledLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreArcGISVectorTiledLayer ret = new CoreArcGISVectorTiledLayer();
    ret.mHandle = handle;
    return ret;
  }

  @Override
  public String getApiKey() {
    // The key comes back as UTF-8 bytes and is decoded here; null bytes give null.
    byte[] bytes = nativeGetApiKey(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }

  private static native byte[] nativeGetApiKey(long handle);

  @Override
  public void setAPIKey(String arg0) {
    // The key is passed to the core as a Java String, unlike the getter's byte array.
    nativeSetAPIKey(getHandle(), arg0);
  }

  private static native void nativeSetAPIKey(long handle, String arg0);
}
