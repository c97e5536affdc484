/*
 * Wraps a native point cloud layer, built from an item handle or a URI string, or adopted from an
 * existing handle. Altitude offset and unit, the URI and clone all read or write the native layer
 * through getHandle().
 */
package com.sytenix.internal.jni;

public class CorePointCloudLayer extends CoreLayer {
  /**
   * Sets no handle here; the factory below uses this constructor and assigns mHandle right after.
   */
  protected CorePointCloudLayer() {
  }

  public CorePointCloudLayer(CoreItem arg0) {
    // A null item is sent to native code as handle 0.
    mHandle = nativeCreateWithItem((arg0 != null ? arg0.getHandle() : 0));
  }
  private static native long nativeCreateWithItem(long arg0);

  public CorePointCloudLayer(String uri) {
    mHandle = nativeCreateWithURI(uri);
  }
  private static native long nativeCreateWithURI(String uri);

  /**
   * Handle 0 yields null; otherwise mHandle is simply overwritten with the given handle, with no
   * destroy step before it.
   */
  public static CorePointCloudLayer createCorePointCloudLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CorePointCloudLayer ret = new CorePointCloudLayer();
    ret.mHandle = handle;
    return ret;
  }

  public double getAltitudeOffset() {
    return nativeGetAltitudeOffset(getHandle());
  }
  private static native double nativeGetAltitudeOffset(long handle);

  public void setAltitudeOffset(double value) {
    nativeSetAltitudeOffset(getHandle(), value);
  }
  private static native void nativeSetAltitudeOffset(long handle, double value);

  public CoreLinearUnit getAltitudeUnit() {
    // The native unit handle is wrapped by CoreLinearUnit's factory.
    return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetAltitudeUnit(getHandle()));
  }
  private static native long nativeGetAltitudeUnit(long handle);

  public void setAltitudeUnit(CoreLinearUnit value) {
    nativeSetAltitudeUnit(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetAltitudeUnit(long handle, long value);

  /**
   * Returns the object that native code builds, with no handle wrapping done in Java.
   */
  public Object clone() {
    return nativeClone(getHandle());
  }
  private static native Object nativeClone(long handle);

  public String getUri() {
    // Native code returns UTF-8 bytes; null bytes give a null string, not an empty one.
    byte[] bytes = nativeGetUri(getHandle());
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUri(long handle);

  public void setUri(String value) {
    nativeSetUri(getHandle(), value);
  }
  private static native void nativeSetUri(long handle, String value);
}
