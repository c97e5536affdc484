/*
 * Layer wrapper around a native mesh layer, made from an arbitrary object or from an adopted
 * handle. It exposes the altitude offset and unit, a URI and a native clone.
 */
package com.sytenix.internal.jni;

public class CoreIntegratedMeshLayer extends CoreLayer {
  protected CoreIntegratedMeshLayer() {
  }

  public CoreIntegratedMeshLayer(Object arg0) {
    // The argument is handed to native as an untyped Java object.
    mHandle = nativeCreateWithObject(arg0);
  }
  private static native long nativeCreateWithObject(Object arg0);

  public static CoreIntegratedMeshLayer createCoreIntegratedMeshLayerFromHandle(long handle) {
    if (handle == 0) return null;
    CoreIntegratedMeshLayer ret = new CoreIntegratedMeshLayer();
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
    return CoreLinearUnit.createCoreLinearUnitFromHandle(nativeGetAltitudeUnit(getHandle()));
  }
  private static native long nativeGetAltitudeUnit(long handle);

  public void setAltitudeUnit(CoreLinearUnit value) {
    // A null unit is sent as handle 0.
    nativeSetAltitudeUnit(getHandle(), (value != null ? value.getHandle() : 0));
  }
  private static native void nativeSetAltitudeUnit(long handle, long value);

  public Object clone() {
    // The copy is made natively and returned as a plain Object, so callers must cast it.
    return nativeClone(getHandle());
  }
  private static native Object nativeClone(long handle);

  public String getUri() {
    byte[] bytes = nativeGetUri(getHandle());
    // Native returns the URI as UTF-8 bytes, and a null array gives null rather than an empty
    // string.
    return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
  }
  private static native byte[] nativeGetUri(long handle);
}
