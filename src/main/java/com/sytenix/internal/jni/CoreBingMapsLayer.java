/*
 * Wraps a native tiled layer for the Bing Maps service. Its culture, key, style, portal and a
 * key-portal callback object are exposed through getters and setters that are forwarded to native
 * code by handle.
 */
package com.sytenix.internal.jni;

public class CoreBingMapsLayer extends CoreServiceImageTiledLayer {
  protected CoreBingMapsLayer() {
  }

  public CoreBingMapsLayer(Object arg0, CoreBingMapsLayerStyle arg1) {
    // The style is sent as its integer value. A null style throws NullPointerException here,
    // before any native object is created.
    mHandle = nativeCreate2(arg0, arg1.getValue());
  }
  private static native long nativeCreate2(Object arg0, int arg1);

  public static CoreBingMapsLayer createCoreBingMapsLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreBingMapsLayer ret = new CoreBingMapsLayer();
    ret.mHandle = handle;
    return ret;
  }

  public String getCulture() {
    // Culture arrives as UTF-8 bytes; a null array stays null.
    byte[] bytes = nativeGetCulture(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetCulture(long handle);

  public void setCulture(String value) {
    nativeSetCulture(getHandle(), value);
  }
  private static native void nativeSetCulture(long handle, String value);

  public String getKey() {
    byte[] bytes = nativeGetKey(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetKey(long handle);

  public void setKey(String value) {
    nativeSetKey(getHandle(), value);
  }
  private static native void nativeSetKey(long handle, String value);

  public Object getKeyPortalCreatedCallback() {
    // Returns whatever object native code holds. It is typed as Object, not as a listener
    // interface.
    return nativeGetKeyPortalCreatedCallback(getHandle());
  }
  private static native Object nativeGetKeyPortalCreatedCallback(long handle);

  public void setKeyPortalCreatedCallback(Object value) {
    nativeSetKeyPortalCreatedCallback(getHandle(), value);
  }
  private static native void nativeSetKeyPortalCreatedCallback(long handle, Object value);

  public CorePortal getPortal() {
    // The portal handle is wrapped by the CorePortal factory.
    return CorePortal.createCorePortalFromHandle(nativeGetPortal(getHandle()));
  }
  private static native long nativeGetPortal(long handle);

  public CoreBingMapsLayerStyle getStyle() {
    return CoreBingMapsLayerStyle.fromValue(nativeGetStyle(getHandle()));
  }
  private static native int nativeGetStyle(long handle);
}
